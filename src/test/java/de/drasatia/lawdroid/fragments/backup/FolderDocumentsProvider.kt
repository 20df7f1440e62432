package de.drasatia.lawdroid.fragments.backup

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File

/**
 * Test helper: a document tree over one folder, standing in for the folder a user picks with the
 * system picker. Document ids are "root" (the folder) and "root/<file name>". It answers the
 * queries, the create call and the file opening that androidx DocumentFile and the content
 * resolver send (Robolectric passes queries in the pre-O form, which DocumentsProvider refuses).
 */
class FolderDocumentsProvider : ContentProvider() {
    companion object {
        const val AUTHORITY = "de.drasatia.lawdroid.test.documents"
        /**
         * Each test sets this before the provider is queried; reading it unset throws.
         */
        lateinit var root: File
    }

    /**
     * Only one level exists: "root/<name>" always maps to a file directly inside the folder.
     */
    private fun file(id: String) = if (id == "root") root else File(root, id.removePrefix("root/"))

    private fun value(f: File, id: String, column: String): Any? = when (column) {
        Document.COLUMN_DOCUMENT_ID -> id
        Document.COLUMN_DISPLAY_NAME -> f.name
        // Every file reports as JSON, whatever its contents.
        Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/json"
        Document.COLUMN_LAST_MODIFIED -> f.lastModified()
        Document.COLUMN_SIZE -> f.length()
        // Every document claims both write and create support, so callers may write to files and
        // create files in the folder.
        Document.COLUMN_FLAGS -> Document.FLAG_SUPPORTS_WRITE or Document.FLAG_DIR_SUPPORTS_CREATE
        else -> null
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)
        val id = DocumentsContract.getDocumentId(uri)
        // A uri ending in "children" lists the folder's files, sorted by name so rows come in a
        // stable order; list() gives null for a missing folder, and the !! then throws.
        val ids = if (uri.lastPathSegment == "children") file(id).list()!!.sorted().map { "root/$it" } else listOf(id)
        return MatrixCursor(columns).apply { ids.forEach { i -> addRow(columns.map { value(file(i), i, it) }) } }
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Only document creation is answered; any other call fails with the method's name.
        check(method == "android:createDocument") { method }
        val parent = extras!!.getParcelable<Uri>("uri")!!
        val name = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
        // createNewFile leaves an existing file as it is, so a duplicate name returns the uri of
        // the file already there.
        File(file(DocumentsContract.getDocumentId(parent)), name).createNewFile()
        return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, "root/$name")) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

    /**
     * The id is not read for the mime column, so an empty one is passed.
     */
    override fun getType(uri: Uri) = value(file(DocumentsContract.getDocumentId(uri)), "", Document.COLUMN_MIME_TYPE) as String

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
