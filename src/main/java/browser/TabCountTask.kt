package browser

/** Posted to a tab count badge: shows the new count. */
typealias TabCountTask = app.task.ViewUpdateTask
