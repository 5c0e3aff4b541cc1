/*
 * Lets browser-package code name previews.PreviewClickListener directly.
 */
package browser

typealias PreviewClickListener = previews.PreviewClickListener
