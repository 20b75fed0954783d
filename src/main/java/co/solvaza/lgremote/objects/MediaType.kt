/*
 * Kinds of media an item can be: photo, video or music.
 */
package co.solvaza.lgremote.objects

enum class MediaType {
    PHOTO, VIDEO, MUSIC
}
