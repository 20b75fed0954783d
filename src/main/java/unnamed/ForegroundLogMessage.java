/*
 * A Function0 that builds its log text from the captured day and first-open flag only when invoke
 * is called, not at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ForegroundLogMessage implements Function0 {
	public final long day;
	public final boolean firstOpenToday;

	public ForegroundLogMessage(long day, boolean firstOpenToday) {
		this.day = day;
		this.firstOpenToday = firstOpenToday;
	}

	@Override
	public final Object invoke() {
		return "foreground: day=" + day + " firstOpenToday=" + firstOpenToday
				+ " (remaining windows now skip with ALREADY_OPENED), shade noti cancelled";
	}

}
