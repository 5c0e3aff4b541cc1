package common

/** The ease curve of the toolbar slide. */
typealias ToolbarInterpolator = app.browser.jobs.EaseInterpolator
