package base

import androidx.fragment.app.Fragment

/**
 * A full screen of the authorization flow (the confirmation and password restore screens), each
 * building its own view.
 */
abstract class Screen : Fragment()
