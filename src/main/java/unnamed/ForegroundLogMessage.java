package unnamed;

import co.solvaza.lgremote.MyApplication;

import kotlin.jvm.functions.Function0;

/**
 * Builds a log line on demand, so the text is only made when the log needs it.
 */
public final class ForegroundLogMessage implements Function0 {
	public final long day;
	public final boolean firstOpenToday;

	public ForegroundLogMessage(long day, boolean firstOpenToday) {
		this.day = day;
		this.firstOpenToday = firstOpenToday;
	}

	@Override
	public final Object invoke() {
		// The counter is read, but it does not show up in the message.
		int counter = MyApplication.sessionCounter;
		return "foreground: day=" + day + " firstOpenToday=" + firstOpenToday
				+ " (remaining windows now skip with ALREADY_OPENED), shade noti cancelled";
	}

}
