/*
 * A click listener whose action code picks which static method of r gets the target and the
 * clicked view: 0 calls b, and any other value calls a.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
	public final int action;
	public final com.applovin.impl.r target;

	public ClickActionListener(com.applovin.impl.r target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				com.applovin.impl.r.b(target, view);
				return;
			default:
				com.applovin.impl.r.a(target, view);
				return;
		}
	}
}
