/*
 * Runs a prepared query against the app database and turns every result row into a CategoryEntity,
 * returning them all as a list. Column indexes are resolved once before the loop and reused for
 * each row. Each row reverses the insert encoding: enabled comes back from an integer and
 * subCategories is decoded from a JSON array. The cursor is closed and query.h() is called in
 * finally, whether mapping succeeds or throws.
 */
package app.cache.category

import com.bravevan.cache.database.AppDatabase_Impl
import com.bravevan.cache.database.entities.CategoryEntity
import converters.JsonConverters
import j4.o_2
import kotlinx.serialization.builtins.ListSerializer
import java.util.ArrayList
import java.util.concurrent.Callable

class CategoryQueryCallable(val holder: DatabaseHolder, val query: o_2): Callable<List<CategoryEntity>?> {
    override fun call(): List<CategoryEntity>? {
        val database = holder.database as AppDatabase_Impl
        val cursor = l4.b.b(database, query, false)
        try {
            val idIndex = l4.a_2.b(cursor, "id")
            val nameIndex = l4.a_2.b(cursor, "name")
            val enabledIndex = l4.a_2.b(cursor, "enabled")
            val subCategoriesIndex = l4.a_2.b(cursor, "subCategories")
            val parentIdIndex = l4.a_2.b(cursor, "parentId")
            val urlIndex = l4.a_2.b(cursor, "url")
            // The list is sized to the cursor's row count, so it does not regrow while rows are
            // added.
            val categories = ArrayList<CategoryEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id: String? = if (cursor.isNull(idIndex)) null else cursor.getString(idIndex)
                val name: String? = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val i = cursor.getInt(enabledIndex)
                // Any nonzero value counts as enabled, so 1 and 2 both give true and only 0 gives
                // false.
                val enabled = if (i != 0) true else false
                val subCategoriesJson: String? = if (cursor.isNull(subCategoriesIndex)) null else cursor.getString(subCategoriesIndex)
                val converters = holder.converters as JsonConverters
                // A null subCategories column makes the !! throw NullPointerException and ends the
                // whole call, so every stored row needs a JSON array there, even an empty one such
                // as [].
                val subCategories = converters.json.decodeFromString(ListSerializer(CategoryEntity.serializer()), subCategoriesJson!!)
                val parentId: String? = if (cursor.isNull(parentIdIndex)) null else cursor.getString(parentIdIndex)
                val url: String? = if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                categories.add(CategoryEntity(id, name, enabled, subCategories, parentId, url))
            }
            return categories
        } finally {
            cursor.close()
            query.h()
        }
    }
}
