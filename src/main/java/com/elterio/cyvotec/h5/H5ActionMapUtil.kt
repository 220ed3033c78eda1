/*
 * Walks the app class loader's internal path list by reflection and collects the DexFile held by
 * each element, in the loader's own order. The private field helper does all three hops: loader to
 * path list, path list to element array, element to dex file.
 */
package com.elterio.cyvotec.h5

import android.content.Context
import dalvik.system.BaseDexClassLoader
import dalvik.system.DexFile
import java.lang.reflect.Field

/*
* Reads the DexFiles loaded by the app's class loader through reflection
*/
object H5ActionMapUtil {
    private fun field(className: String,
                      fieldName: String): Field{
        val clazz = Class.forName(className);
        val f = clazz.getDeclaredField(fieldName);
        f.isAccessible = true;
        return f;
    }

    internal fun getDexFiles(context: Context): Sequence<DexFile> {
        // The cast throws ClassCastException if the context's class loader is not a
        // BaseDexClassLoader.
        val dexPathListField = field( "dalvik.system.BaseDexClassLoader", "pathList");
        val dexPathList = dexPathListField.get(context.classLoader as BaseDexClassLoader);

        val dexElementsField = field("dalvik.system.DexPathList","dexElements");
        val dexElements = dexElementsField.get(dexPathList) as Array<Any>;

        val dexElementField = field("dalvik.system.DexPathList\$Element", "dexFile");

        val list = ArrayList<DexFile>(dexElements.size);
        // The list is filled eagerly here, so iterating the returned sequence does not read the
        // fields again.
        dexElements.forEach { list.add(dexElementField.get(it) as DexFile); }
        return list.asSequence();
    }
}
