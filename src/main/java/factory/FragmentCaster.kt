package factory

import androidx.fragment.app.Fragment

/** Makes a fragment from its class name, for pages another module supplies by name. */
object FragmentCaster {
    fun newInstance(className: String?): Fragment {
        return Class.forName(requireNotNull(className)).getDeclaredConstructor().newInstance() as Fragment
    }
}
