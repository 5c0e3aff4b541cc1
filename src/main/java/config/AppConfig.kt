package config

/** The app's settings under the name the tab page reads them with. */
typealias AppConfig = RegexHolder
