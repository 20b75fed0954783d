package unnamed

/**
 * Playback attributes of a dotLottie animation.
 */

data class DotLottieAttributes(
  val src: String,
  val loop: Boolean,
  val marker: String?,
  val playMode: Int,
  val speed: Float,
  val autoplay: Boolean,
  val backgroundColor: Int,
  val useFrameInterpolation: Boolean,
  val themeId: String?,
  val stateMachineId: String?,
  val animationId: String?,
  val threads: UInt?,
  val loopCount: UInt
) {
}
