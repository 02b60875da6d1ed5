package app.misc

/**
 * TeamDao2 holds one; the currency column is converted with Gson in place.
 */
class CurrencyConverter
