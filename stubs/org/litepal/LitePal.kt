// Stand-in for LitePal (org.litepal, not served): the calls the app makes, over Android's SQLite.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Xml
import org.litepal.crud.LitePalSupport
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private lateinit var db: SQLiteDatabase

    /** Opens the database named in assets/litepal.xml with a table per listed model class. */
    @JvmStatic
    fun initialize(context: Context) {
        var name = "litepal"
        var version = 1
        val classes = mutableListOf<Class<*>>()
        val parser = Xml.newPullParser()
        context.assets.open("litepal.xml").use { input ->
            parser.setInput(input, "UTF-8")
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                when (parser.name) {
                    "dbname" -> name = parser.getAttributeValue(null, "value")
                    "version" -> version = parser.getAttributeValue(null, "value").toInt()
                    "mapping" -> runCatching { Class.forName(parser.getAttributeValue(null, "class")) }
                        .onSuccess { classes += it }
                }
            }
        }
        // The name always gets ".db" added, whereas LitePal adds it only when the dbname lacks it,
        // so a dbname of "app.db" opens "app.db.db" here.
        db = object : SQLiteOpenHelper(context.applicationContext, "$name.db", null, version) {
            override fun onCreate(db: SQLiteDatabase) {}
            // A raised version drops every mapped table, and the loop below recreates it empty, so
            // its rows are lost; LitePal instead alters the tables and keeps their data.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                classes.forEach { db.execSQL("DROP TABLE IF EXISTS ${it.simpleName}") }
            }
        }.writableDatabase
        classes.forEach { cls ->
            val columns = columns(cls).joinToString("") { ", ${it.name} ${sqlType(it.type)}" }
            db.execSQL("CREATE TABLE IF NOT EXISTS ${cls.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
    }

    /** conditions: a WHERE clause with ? marks, then its values. */
    @JvmStatic
    fun where(vararg conditions: String) = Query(conditions[0], conditions.drop(1).toTypedArray())

    /** Every row of [modelClass]. */
    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): List<T> = Query("1 = 1", emptyArray()).find(modelClass)

    internal fun delete(model: LitePalSupport): Int {
        if (model.baseObjId <= 0) return 0
        return db.delete(model.javaClass.simpleName, "id = ?", arrayOf(model.baseObjId.toString())).also { model.baseObjId = 0 }
    }

    class Query(private val clause: String, private val args: Array<String>) {
        /**
         * Rows come back ordered by id here, whereas LitePal's find adds no order unless one is
         * given.
         */
        fun <T> find(modelClass: Class<T>): List<T> =
            db.query(modelClass.simpleName, null, clause, args, null, null, "id").use { cursor ->
                val fields = columns(modelClass)
                val list = mutableListOf<T>()
                while (cursor.moveToNext()) {
                    val model = newInstance(modelClass)
                    setId(model as LitePalSupport, cursor.getLong(cursor.getColumnIndexOrThrow("id")))
                    fields.forEach { it.set(model, read(cursor, cursor.getColumnIndexOrThrow(it.name), it.type)) }
                    list += model
                }
                list
            }
    }

    internal fun save(model: LitePalSupport): Boolean {
        val values = ContentValues()
        columns(model.javaClass).forEach { field ->
            when (val v = field.get(model)) {
                null -> values.putNull(field.name)
                is Boolean -> values.put(field.name, v)
                is Int -> values.put(field.name, v)
                is Long -> values.put(field.name, v)
                is Short -> values.put(field.name, v)
                is Float -> values.put(field.name, v)
                is Double -> values.put(field.name, v)
                else -> values.put(field.name, v as String)
            }
        }
        val table = model.javaClass.simpleName
        if (model.baseObjId > 0) {
            return db.update(table, values, "id = ?", arrayOf(model.baseObjId.toString())) > 0
        }
        setId(model, db.insert(table, null, values))
        return model.baseObjId > 0
    }

    /** Like LitePal, a model's own long "id" field mirrors its row id. */
    private fun setId(model: LitePalSupport, id: Long) {
        model.baseObjId = id
        generateSequence<Class<*>>(model.javaClass) { it.superclass }
            .firstNotNullOfOrNull { c -> c.declaredFields.firstOrNull { it.name == "id" && it.type == java.lang.Long.TYPE } }
            ?.apply { isAccessible = true }?.setLong(model, id)
    }

    private fun columns(cls: Class<*>): List<Field> =
        generateSequence<Class<*>>(cls) { it.superclass }.takeWhile { it != LitePalSupport::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && it.name != "id" && sqlType(it.type) != null }
            .onEach { it.isAccessible = true }
            .toList()

    /**
     * Fields of other types, such as java.util.Date, byte[] or char, get no column and are never
     * saved or read, while LitePal stores them.
     */
    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java,
        Integer.TYPE, Integer::class.java, java.lang.Long.TYPE, java.lang.Long::class.java,
        java.lang.Short.TYPE, java.lang.Short::class.java -> "INTEGER"
        java.lang.Float.TYPE, java.lang.Float::class.java, java.lang.Double.TYPE, java.lang.Double::class.java -> "REAL"
        else -> null
    }

    private fun read(cursor: Cursor, i: Int, type: Class<*>): Any? {
        if (cursor.isNull(i)) return if (type.isPrimitive) defaultOf(type) else null
        return when (type) {
            String::class.java -> cursor.getString(i)
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> cursor.getInt(i) != 0
            Integer.TYPE, Integer::class.java -> cursor.getInt(i)
            java.lang.Long.TYPE, java.lang.Long::class.java -> cursor.getLong(i)
            java.lang.Short.TYPE, java.lang.Short::class.java -> cursor.getShort(i)
            java.lang.Float.TYPE, java.lang.Float::class.java -> cursor.getFloat(i)
            else -> cursor.getDouble(i)
        }
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> 0.toChar()
        String::class.java -> ""
        else -> null
    }

    /** Like LitePal: the constructor with the fewest parameters, given default values. */
    private fun <T> newInstance(cls: Class<T>): T {
        val ctor = cls.declaredConstructors.minByOrNull { it.parameterCount }!!
        ctor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return ctor.newInstance(*ctor.parameterTypes.map { defaultOf(it) }.toTypedArray()) as T
    }
}
