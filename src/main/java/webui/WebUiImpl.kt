/*
 * Lets code in this package use browser.WebUiImpl as webui.WebUiImpl.
 */
package webui

typealias WebUiImpl = browser.WebUiImpl
