/*
 * Inflates every layout that the app's binding classes read and checks that each binding's view
 * fields come out set, then makes two smaller checks on theme attributes and landscape resources.
 * Data-binding layouts come from reflection into the root DataBinderMapperImpl's merged mapper
 * list and into each mapper's layout-id and tag tables. View bindings come from listing the class
 * files beside a known binding. Both paths feed checkViews, which recurses into included bindings.
 * It uses nullableFields (ASM over class files) and idFieldNames (ids of the inflated tree) to
 * decide when a null field is allowed. Failures are gathered into one list so that a single
 * assertion reports them all.
 */
package com.lorrovio.prod.android

import android.content.Context
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.lorrovio.prod.android.databinding.*
import com.lorrovio.prod.android.managers.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.AnnotationVisitor
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.FieldVisitor
import org.objectweb.asm.Opcodes
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/**
 * The layouts against the binding classes that read them: every layout of the data-binding mappers
 * inflated through DataBindingUtil (which finds its binding through the root mapper, as the app does),
 * every view binding through its inflate, each into a parent; each public view field, and those of
 * included bindings, must be set.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    /**
     * AppTheme is wrapped around the application context so the theme attributes that the layouts
     * reference resolve during inflation.
     */
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    /**
     * Every inflation below shares this inflater, so all layouts see the same themed context.
     */
    private val inflater = LayoutInflater.from(context)

    /** Every view binding (a layout outside the data-binding mappers) that the app's databinding package holds. */
    private val viewBindings: List<Class<*>> =
        File(ActivityAdvancedBinding::class.java.getResource("ActivityAdvancedBinding.class")!!.toURI()).parentFile
            .list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.lorrovio.prod.android.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }

    /**
     * Every layout of the mappers that the root mapper (the one DataBindingUtil asks) joins: the app's,
     * labs.common's and labs.camera's, each read from the mapper's own layout-id table, with the root
     * tags of its configuration variants from the mapper's tag table.
     */
    private fun mapperLayouts(): Map<String, Map<Int, List<String>>> {
        // The class is loaded by name and built through its declared no-argument constructor,
        // which is made accessible first.
        val root = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance()
        // mMappers is MergedDataBinderMapper's private list of the mappers it delegates to; the
        // cast is unchecked because the field is read as Any.
        @Suppress("UNCHECKED_CAST")
        val mappers = MergedDataBinderMapper::class.java.getDeclaredField("mMappers")
            .apply { isAccessible = true }.get(root) as List<DataBinderMapper>
        // Keyed by mapper class name, then by layout resource id, mapping to the root tags of that
        // layout's variants.
        val layouts = mutableMapOf<String, Map<Int, List<String>>>()
        for (mapper in mappers) {
            // A mapper without an INTERNAL_LAYOUT_ID_LOOKUP field is skipped, so only mappers that
            // declare a layout table contribute.
            val table = mapper.javaClass.declaredFields.firstOrNull { it.name == "INTERNAL_LAYOUT_ID_LOOKUP" } ?: continue
            // The field is static, hence get(null); the keys of the SparseIntArray are layout
            // resource ids.
            val ids = table.apply { isAccessible = true }.get(null) as SparseIntArray
            // The nested InnerLayoutIdLookup's sKeys map goes from a tag string to a layout id,
            // and several tags can map to the same id.
            val tags = Class.forName(mapper.javaClass.name + "\$InnerLayoutIdLookup").getDeclaredField("sKeys")
                .apply { isAccessible = true }.get(null) as Map<*, *>
            // For each layout id, the tags whose value equals that id are gathered. For example,
            // two tag strings that both map to one id give that layout a two-entry list, which
            // later lets its @Nullable fields stay null.
            layouts[mapper.javaClass.name] = (0 until ids.size()).associate { i ->
                ids.keyAt(i) to tags.filterValues { it == ids.keyAt(i) }.keys.map { it as String }
            }
        }
        return layouts
    }

    @Test
    fun everyLayoutBindsAllItsViews() {
        val layouts = mapperLayouts()
        // If any of the three expected mappers yielded no layouts, because it is absent from the
        // merged list or its table is empty, the test fails here instead of passing with nothing
        // inflated.
        for (mapper in listOf(DataBinderMapperImpl::class.java, com.lorrovio.labs.common.DataBinderMapperImpl::class.java,
                com.lorrovio.labs.camera.DataBinderMapperImpl::class.java)) {
            assertTrue("${mapper.name} joined with layouts", layouts[mapper.name].orEmpty().isNotEmpty())
        }
        // Failures are collected rather than asserted one by one, so a single run reports every
        // broken layout.
        val failures = mutableListOf<String>()
        var inflated = 0
        // All mappers' tables are flattened into one sequence of layout id to variant tags.
        for ((layout, tags) in layouts.values.flatMap { it.entries }) {
            val name = context.resources.getResourceEntryName(layout)
            try {
                // A fresh FrameLayout parent gives the root its layout params without attaching
                // it, since attachToRoot is false.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
                // Pending bindings run now so that expression errors surface inside this try.
                binding.executePendingBindings()
                // A null @Nullable field is tolerated only when the mapper lists more than one tag
                // for this layout.
                checkViews(binding, binding.root, name, failures, otherVariants = tags.size > 1)
                inflated++
            } catch (e: Throwable) {
                // Reflection wraps the real error as its cause, so the cause is reported, with e
                // itself used when there is none.
                failures += "$name: ${e.cause ?: e}"
            }
        }
        // View bindings have no mapper, so each is inflated through its static
        // inflate(LayoutInflater, ViewGroup, boolean).
        for (cls in viewBindings) {
            try {
                val binding = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, FrameLayout(context), false) as ViewBinding
                // View bindings carry no variant information, so otherVariants stays false and
                // every null view field is a failure.
                checkViews(binding, binding.root, cls.simpleName, failures)
            } catch (e: Throwable) {
                failures += "${cls.simpleName}: ${e.cause ?: e}"
            }
        }
        // The counts are printed so that a passing run that inflated fewer layouts than expected
        // still shows it in the log.
        println("LayoutInflationTest: ${layouts.values.sumOf { it.size }} mapper layouts (${layouts.mapValues { it.value.size }}), " +
            "$inflated bound through DataBindingUtil, ${viewBindings.size} view bindings")
        // One assertion carries every failure, one per line.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Each public final view or binding field of the binding must be set, and those of the bindings it
     * includes. A field the binding class declares @Nullable (a view that only another configuration's
     * variant of the layout holds) may stay null, but only where the mapper knows such a variant and the
     * inflated tree has no view of its id.
     */
    private fun checkViews(binding: Any, root: View, name: String, failures: MutableList<String>, otherVariants: Boolean = false) {
        // Lazy, so the class files are read only when some field is actually null.
        val nullable by lazy { nullableFields(binding.javaClass) }
        // Class.fields returns public fields, inherited ones included.
        for (field in binding.javaClass.fields) {
            // Only public final instance fields are checked; static and non-final fields are
            // skipped.
            if (!Modifier.isFinal(field.modifiers) || Modifier.isStatic(field.modifiers)) continue
            val type = field.type
            // Fields that are neither views nor bindings are skipped.
            if (!View::class.java.isAssignableFrom(type) && !ViewBinding::class.java.isAssignableFrom(type)) continue
            val value = field.get(binding)
            if (value == null) {
                // A null field fails unless all three conditions hold: the layout has other
                // variants, the field is declared @Nullable, and no view in this tree has an id
                // whose derived name matches it. So a @Nullable field whose id is present in the
                // tree but left unbound is still reported.
                if (!otherVariants || field.name !in nullable || field.name in idFieldNames(root)) failures += "$name.${field.name} is null"
            } else if (value is ViewBinding) {
                // An included binding is checked against its own root under a dotted name, with
                // otherVariants left at false.
                checkViews(value, value.root, "$name.${field.name}", failures)
            }
        }
    }

    /** The fields the class and its superclasses declare @Nullable, read from their class files (the annotation is not kept at run time). */
    private fun nullableFields(cls: Class<*>): Set<String> {
        val names = mutableSetOf<String>()
        var c: Class<*>? = cls
        // The walk goes up the hierarchy only while the class names keep the app's prefix, so
        // library base classes such as ViewDataBinding are never read.
        while (c != null && c.name.startsWith("com.lorrovio.")) {
            // The class file is read through the class's own loader, and !! turns a missing
            // resource into an exception.
            c.classLoader.getResourceAsStream(c.name.replace('.', '/') + ".class")!!.use { input ->
                ClassReader(input).accept(object : ClassVisitor(Opcodes.ASM9) {
                    override fun visitField(access: Int, field: String, descriptor: String, signature: String?, value: Any?) =
                        object : FieldVisitor(Opcodes.ASM9) {
                            override fun visitAnnotation(annotation: String, visible: Boolean): AnnotationVisitor? {
                                // The descriptor is matched exactly, so only
                                // androidx.annotation.Nullable counts and other Nullable
                                // annotations do not.
                                if (annotation == "Landroidx/annotation/Nullable;") names += field
                                // Returning null tells ASM not to visit the annotation's values.
                                return null
                            }
                        }
                }, ClassReader.SKIP_CODE)
            }
            // Superclass fields are collected too, because Class.fields also reports inherited
            // public fields.
            c = c.superclass
        }
        return names
    }

    /** The field names the binding compiler gives the ids of the tree's views (main_connection_layout -> mainConnectionLayout). */
    private fun idFieldNames(view: View): Set<String> {
        val names = mutableSetOf<String>()
        if (view.id != View.NO_ID) {
            // Splitting on underscores and upper-casing the first letter of every part after the
            // first gives the camel-case name, so login_frame becomes loginFrame.
            val parts = context.resources.getResourceEntryName(view.id).split('_')
            names += parts.first() + parts.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        }
        // The recursion covers every child, so ids anywhere in the inflated tree count, including
        // those inside included layouts.
        if (view is ViewGroup) for (i in 0 until view.childCount) names += idFieldNames(view.getChildAt(i))
        return names
    }

    @Test
    fun bothThemesResolveTheAttributesThemeManagerReads() {
        // Each of these attributes must resolve to a loadable drawable in both themes.
        val drawables = intArrayOf(
            R.attr.checkmarkOn, R.attr.checkmarkOff, R.attr.dialogConfirmationResource,
            R.attr.dialogAlternateConfirmationResource, R.attr.dialogPrimaryConfirmationResource,
            R.attr.dialogSecondaryConfirmationResource, R.attr.emailProviderSelected, R.attr.quickSendTemplateBG,
            R.attr.quickSendTemplateCheck, R.attr.videoSelectedResource, R.attr.videoUnselectedResource
        )
        // Colour attributes are checked only for having a value, not for their type.
        val colors = intArrayOf(
            R.attr.dialogConfirmationTitleColor, R.attr.dialogAlternateConfirmationTitleColor,
            R.attr.dialogPrimaryConfirmationTitleColor, R.attr.dialogSecondaryConfirmationTitleColor,
            R.attr.navbarColorCamera, R.attr.navbarColorInactive, R.attr.navbarColorSettings,
            R.attr.navbarColorTracking, R.attr.navbarColorVideos
        )
        // This fails if a Theme is added or removed, so the loop below is known to cover exactly
        // two themes.
        assertEquals(2, Theme.values().size)
        for (theme in Theme.values()) {
            for (attr in drawables) {
                // Passing theme.style reads the attribute from that style resource rather than
                // from the context's AppTheme.
                val array = context.theme.obtainStyledAttributes(theme.style, intArrayOf(attr))
                assertNotNull("$theme ${context.resources.getResourceEntryName(attr)}", array.getDrawable(0))
                // TypedArrays are pooled and are recycled after each use.
                array.recycle()
            }
            for (attr in colors) {
                val array = context.theme.obtainStyledAttributes(theme.style, intArrayOf(attr))
                assertTrue("$theme ${context.resources.getResourceEntryName(attr)}", array.hasValue(0))
                array.recycle()
            }
            val array = context.theme.obtainStyledAttributes(theme.style, intArrayOf(R.attr.dialogButtonTextSize))
            // With a default of 0, a missing attribute fails the check that the value is greater
            // than 0.
            assertTrue("$theme dialogButtonTextSize", array.getDimensionPixelSize(0, 0) > 0)
            array.recycle()
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeResourcesSayLandscape() {
        assertTrue(context.resources.getBoolean(R.bool.is_landscape))
    }
}
