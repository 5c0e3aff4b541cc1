package browser

/** What a tab page hands its host (tab count and menu clicks): the browser's popup/tab listener. */
typealias IBrowserLayout = app.browser.jobs.TabListener
