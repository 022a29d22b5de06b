/*
 * Binds one CategoryEntity to an insert on the categories table, and SQLite replaces any existing
 * row that conflicts with it. c supplies the SQL and e fills its six positional parameters in
 * column order. Each nullable field that is absent is bound as null, enabled is bound as 1 or 0,
 * and subCategories is bound as a JSON array.
 */
package app.cache.category

import com.bravevan.cache.database.AppDatabase_Impl
import com.bravevan.cache.database.entities.CategoryEntity
import converters.JsonConverters
import j4.g_2
import kotlinx.serialization.builtins.ListSerializer
import s4.f_2

class CategoryInsertionAdapter(val holder: DatabaseHolder, database: AppDatabase_Impl): g_2<CategoryEntity>(database){


    override fun c(): String {
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`enabled`,`subCategories`,`parentId`,`url`) VALUES (?,?,?,?,?,?)"
    }


    /**
     * Parameter indexes are 1-based and follow the column order in c, so a column reordered there
     * must be reordered here as well.
     */
    override fun e(statement: f_2, value: CategoryEntity) {
        val id = value.id
        if (id == null) statement.N0(1) else statement.v(1, id)
        val name = value.name
        if (name == null) statement.N0(2) else statement.v(2, name)
        // The query side treats any nonzero value as enabled, so true round-trips as 1 and false
        // as 0.
        statement.V(3, (if (value.enabled) 1 else 0).toLong())
        // Sub-categories are stored as a JSON array.
        statement.v(4, (holder.converters as JsonConverters).json.encodeToString(ListSerializer(CategoryEntity.serializer()), value.subCategories))
        val parentId = value.parentId
        if (parentId == null) statement.N0(5) else statement.v(5, parentId)
        val url = value.url
        if (url == null) statement.N0(6) else statement.v(6, url)
    }
}
