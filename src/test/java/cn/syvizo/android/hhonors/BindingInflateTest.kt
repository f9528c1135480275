package cn.syvizo.android.hhonors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view- and data-binding class compiled into the app inflates its layout, in an activity of the app's theme
 * (the Material views need it).
 */
@RunWith(AppTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_HHonors_NoActionBar) }.create().get()
        val inflater = LayoutInflater.from(activity)
        val root = File("target/classes")
        val names = root.walk().filter { it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }.sorted().toList()
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            val type = Class.forName(name, false, javaClass.classLoader)
            val inflate = type.declaredMethods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
                .firstOrNull { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)) }
                ?: type.declaredMethods.firstOrNull { it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                ?: continue
            val args = if (inflate.parameterCount == 1) arrayOf<Any?>(inflater) else arrayOf<Any?>(inflater, null, false)
            try {
                inflate.invoke(null, *args)
                inflated++
            } catch (e: Throwable) {
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                failures += "${type.simpleName}: $cause" + (cause.cause?.let { " <- $it" } ?: "")
            }
        }
        println("BindingInflateTest: ${names.size} classes, $inflated inflated, ${failures.size} failed")
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
    }
}
