package config

/**
 * Remote-config personalization state read by [app.cleaner.callbacks.CallbackHandler]: the provider of the
 * analytics connector, and the choice id logged last for each config key.
 */
class Personalization(
    @JvmField val analyticsConnector: Any?,
    @JvmField val loggedChoiceIds: MutableMap<String, String> = HashMap()
)
