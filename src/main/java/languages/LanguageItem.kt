package languages

/** The language rows hold the app's AppLanguageModel. */
typealias LanguageItem = app.model.AppLanguageModel
