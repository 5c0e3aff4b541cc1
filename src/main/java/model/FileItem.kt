/*
 * Exposes files.FileItem under the model package, so both names denote one type.
 */
package model

typealias FileItem = files.FileItem
