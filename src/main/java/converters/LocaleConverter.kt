package converters

/**
 * TeamDao2 holds one; the Locale column is converted with Gson in place.
 */
class LocaleConverter
