package app.download2

/**
 * Marker type with no members; SimpleFileDownloader is the implementation shown here.
 */
interface FileDownloader {

}
