/*
 * Loads every concrete ViewBinding class compiled under target/classes and calls its static
 * inflate inside a real activity, so theme attributes used by the layouts resolve. Each
 * InvocationTargetException becomes a message naming the binding, so one run reports all failing
 * layouts; any other exception fails the test at once.
 */
package com.elterio.cyvotec

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.elterio.cyvotec.activity.SelectMusicalActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every view binding of the build inflates its layout through its own inflate method, in a page of the app (its theme). */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val host = Robolectric.buildActivity(SelectMusicalActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(host)
        val classes = File("target/classes")
        // Converts a class-file path to a binary name, e.g. com/a/XBinding.class to
        // com.a.XBinding; loading with initialize false skips static initializers.
        val bindings = classes.walk().filter { it.name.endsWith("Binding.class") }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.'), false, javaClass.classLoader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }.toList()
        val failures = bindings.mapNotNull { binding ->
            try {
                // Bindings lacking the three-argument inflate get the two-argument form with a
                // throwaway FrameLayout parent.
                val inflate = binding.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                if (inflate != null) inflate.invoke(null, inflater, null, false)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(host))
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}".also { e.targetException.printStackTrace() }
            }
        }
        // Fails if the walk found too few bindings, e.g. when run from the wrong working
        // directory.
        assertTrue(bindings.size > 300)
        assertEquals("", failures.joinToString("\n"))
    }
}
