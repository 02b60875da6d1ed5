/*
 * Holds a private handler for an attachment view that does nothing.
 */
package com.app.shtab.ui.custom

private val defaultLambda = { _: AttachmentFileView ->
    /** do nothing **/
}
