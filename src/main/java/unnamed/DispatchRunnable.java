/*
 * A Runnable that, when run, hands its stored controller and message to one static method of s.
 * The action code fixed at construction picks the method, so the call can be queued now and run
 * later on another thread.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
	public final int action;

	public final com.ironsource.sdk.controller.v.s controller;

	public final String message;

	public DispatchRunnable(com.ironsource.sdk.controller.v.s controller, String message, int action) {
		this.action = action;
		this.controller = controller;
		this.message = message;
	}

	@Override
	public final void run() {
		// Codes 0 to 8 map to a, e, i, f, h, g, d, b and k in that order; any other value,
		// including a negative one, falls to j.
		switch (action) {
			case 0:
				com.ironsource.sdk.controller.v.s.a(controller, message);
				return;
			case 1:
				com.ironsource.sdk.controller.v.s.e(controller, message);
				return;
			case 2:
				com.ironsource.sdk.controller.v.s.i(controller, message);
				return;
			case 3:
				com.ironsource.sdk.controller.v.s.f(controller, message);
				return;
			case 4:
				com.ironsource.sdk.controller.v.s.h(controller, message);
				return;
			case 5:
				com.ironsource.sdk.controller.v.s.g(controller, message);
				return;
			case 6:
				com.ironsource.sdk.controller.v.s.d(controller, message);
				return;
			case 7:
				com.ironsource.sdk.controller.v.s.b(controller, message);
				return;
			case 8:
				com.ironsource.sdk.controller.v.s.k(controller, message);
				return;
			default:
				com.ironsource.sdk.controller.v.s.j(controller, message);
				return;
		}
	}
}
