/*
 * A Runnable whose action code picks one step to run on a VideoPlayerController: create and wire a
 * player, start or pause playback, post a message to the controller's handler, or release that
 * handler. Each step reads and writes the controller through its static accessors. Most steps
 * catch any Throwable, pass it to lej.qam and return, so any writes after the throwing call are
 * skipped.
 */
package unnamed;

import com.bytedance.sdk.component.xi.qam.qam;
import com.bytedance.sdk.openadsdk.gow.lej;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class PlayerRunnable implements Runnable {
	public final int action;
	public final VideoPlayerController controller;

	public PlayerRunnable(VideoPlayerController controller, int action) {
		this.action = action;
		this.controller = controller;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0: {
				VideoPlayerController controller = this.controller;
				// Runs only when no player exists yet. If the SystemVideoPlayer constructor
				// throws, the player stays null and the wiring below is skipped.
				if (VideoPlayerController.getPlayer(controller) == null) {
					try {
						VideoPlayerController.setPlayer(controller, new SystemVideoPlayer());
					} catch (Throwable e) {
						lej.qam(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
								"aN0AkAe1aPeMS85YniayKUv+KIdH7w==", "Sfsj", 261);
						e.getMessage();
					}
					if (VideoPlayerController.getPlayer(controller) != null) {
						VideoPlayerController.getPlayer(controller);
						// The controller becomes all seven listeners on the player. The casts
						// below need the player to be a SystemVideoPlayer.
						VideoPlayerController.setStatusText(controller, "0");
						((BaseVideoPlayer) VideoPlayerController.getPlayer(controller)).preparedListener = controller;
						((BaseVideoPlayer) VideoPlayerController.getPlayer(controller)).completionListener = controller;
						((BaseVideoPlayer) VideoPlayerController.getPlayer(controller)).errorListener = controller;
						((BaseVideoPlayer) VideoPlayerController.getPlayer(controller)).bufferingListener = controller;
						((BaseVideoPlayer) VideoPlayerController.getPlayer(controller)).seekListener = controller;
						((BaseVideoPlayer) VideoPlayerController.getPlayer(controller)).infoListener = controller;
						((BaseVideoPlayer) VideoPlayerController.getPlayer(controller)).sizeListener = controller;
						// Looping is turned off in its own try, so a failure there still lets
						// initializing be cleared below.
						try {
							((SystemVideoPlayer) VideoPlayerController.getPlayer(controller)).mediaPlayer.setLooping(false);
						} catch (Throwable e) {
							lej.qam(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
									"aN0AkAe1aPeMS85YniayKUv+KIdH7w==", "Sfsj", 278);
						}
						VideoPlayerController.setInitializing(controller, false);
					}
				}
				return;
			}
			case 1: {
				VideoPlayerController controller = this.controller;
				// Starts only when canStart allows it and a player exists.
				if (controller.canStart() && VideoPlayerController.getPlayer(controller) != null) {
					try {
						((SystemVideoPlayer) VideoPlayerController.getPlayer(controller)).mediaPlayer.start();
						// Listeners are held by WeakReference, and null or cleared entries are
						// skipped. The rest are told playback started before state 206 is set; if
						// start throws, no listener is told and the state stays.
						Iterator iterator = VideoPlayerController.getListeners(controller).iterator();
						while (iterator.hasNext()) {
							Reference reference = (WeakReference) iterator.next();
							if (reference != null && reference.get() != null) {
								((PlaybackListener) reference.get()).onPlaybackStarted(controller);
							}
						}
						VideoPlayerController.setState(controller, 206);
					} catch (Throwable e) {
						lej.qam(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
								"aN0AkAe1aPeMS85YniayKUv+KIdH6A==", "Sfsj", 381);
						e.getMessage();
					}
				}
				return;
			}
			case 2: {
				VideoPlayerController controller = this.controller;
				// Cases 2 and 3 both post empty message 101 and case 4 posts 104; each does
				// nothing without a handler.
				if (VideoPlayerController.getHandler(controller) != null) {
					VideoPlayerController.getHandler(controller).sendEmptyMessage(101);
				}
				return;
			}
			case 3: {
				VideoPlayerController controller = this.controller;
				if (VideoPlayerController.getHandler(controller) != null) {
					VideoPlayerController.getHandler(controller).sendEmptyMessage(101);
				}
				return;
			}
			case 4: {
				VideoPlayerController controller = this.controller;
				if (VideoPlayerController.getHandler(controller) != null) {
					VideoPlayerController.getHandler(controller).sendEmptyMessage(104);
				}
				return;
			}
			case 5: {
				VideoPlayerController controller = this.controller;
				// Only a handler that has a looper is passed to qam.qam().qam and then cleared. If
				// that call throws, the handler field keeps its old value.
				if (VideoPlayerController.getHandler(controller) != null
						&& VideoPlayerController.getHandler(controller).getLooper() != null) {
					try {
						qam.qam().qam(VideoPlayerController.getHandler(controller));
						VideoPlayerController.setHandler(controller, (com.bytedance.sdk.component.utils.xb) null);
					} catch (Throwable e) {
						lej.qam(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
								"aN0AkAe1aPeMS85YniayKUv+KIdH7T0=", "Sfsj", 967);
					}
				}
				return;
			}
			default: {
				VideoPlayerController controller = this.controller;
				// Action 6 and above, and any negative code, pause playback. There is no null
				// check, so with no player the dereference throws and is caught, leaving state and
				// started unchanged.
				try {
					((SystemVideoPlayer) VideoPlayerController.getPlayer(controller)).mediaPlayer.pause();
					VideoPlayerController.setState(controller, 207);
					VideoPlayerController.setStarted(controller, false);
				} catch (Throwable e) {
					lej.qam(e, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
							"aN0AkAe1aPeMS85YniayKUv+KIdH7Tw=", "Sfsj", 1194);
				}
				return;
			}
		}
	}
}
