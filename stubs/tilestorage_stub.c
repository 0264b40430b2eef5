/*
 * Stand-in for the native tile storage engine: not the engine itself, but a small JNI library
 * that lets the Java classes of com.torrerio.tilestorage run. Each handle is a pointer to a
 * malloc'd struct, and every getter returns what the matching setter stored. Storages live in
 * process memory only, named by the server, database and name of a connection.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(ret, cls, name, ...) \
	JNIEXPORT ret JNICALL Java_com_torrerio_tilestorage_##cls##Native_jni_1##name(JNIEnv *env, jclass jc, ##__VA_ARGS__)
#define H(type, h) ((type *)(intptr_t)(h))
#define P(p) ((jlong)(intptr_t)(p))

typedef struct { char *key; jbyte *data; jsize size; } Content;
typedef struct { jlong level, row, column; char *tileset; } ContentInfo;
typedef struct { jint type; char *server, *database, *name, *user, *password; } Connection;
typedef struct { jint format, size; } Info;
typedef struct Version {
	struct Version *next;
	char *name, *desc, *parent;
	jlong time;
	jint count;
	double *res;
	double bounds[4];
} Version;
/* A saved tile or blob: tileset is set for tiles saved by position, key for data by key. */
typedef struct Entry {
	struct Entry *next;
	char *tileset, *key;
	jlong level, row, column;
	Content *content;
} Entry;
typedef struct Storage {
	struct Storage *next;
	Connection conn;
	Info info;
	int open;
	Entry *tiles, *tilesets, *data;
	Version *versions;
} Storage;

static Storage *g_storages = NULL;

/* ---- helpers ---- */

static char *dup(const char *s) {
	return s ? strdup(s) : NULL;
}

static int same(const char *a, const char *b) {
	return strcmp(a ? a : "", b ? b : "") == 0;
}

static char *jdup(JNIEnv *env, jstring s) {
	if (!s)
		return NULL;
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	char *r = strdup(c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

static void jset(JNIEnv *env, char **field, jstring s) {
	free(*field);
	*field = jdup(env, s);
}

static jstring jnew(JNIEnv *env, const char *s) {
	return s ? (*env)->NewStringUTF(env, s) : NULL;
}

static jobjectArray str_array(JNIEnv *env, char **items, int n) {
	jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (int i = 0; i < n; i++)
		(*env)->SetObjectArrayElement(env, a, i, jnew(env, items[i]));
	return a;
}

static Content *content_copy(const Content *c) {
	Content *r = calloc(1, sizeof(Content));
	r->key = dup(c->key);
	r->size = c->size;
	if (c->data) {
		r->data = malloc(c->size + 1);
		memcpy(r->data, c->data, c->size);
	}
	return r;
}

static void content_free(Content *c) {
	if (!c)
		return;
	free(c->key);
	free(c->data);
	free(c);
}

static Version *version_copy(const Version *v) {
	Version *r = calloc(1, sizeof(Version));
	r->name = dup(v->name);
	r->desc = dup(v->desc);
	r->parent = dup(v->parent);
	r->time = v->time;
	r->count = v->count;
	r->res = malloc(sizeof(double) * (v->count + 1));
	memcpy(r->res, v->res, sizeof(double) * v->count);
	memcpy(r->bounds, v->bounds, sizeof(r->bounds));
	return r;
}

static void version_append(Storage *s, Version *v) {
	Version **p = &s->versions;
	while (*p)
		p = &(*p)->next;
	*p = v;
}

static Storage *find_storage(const Connection *c) {
	if (!c)
		return NULL;
	for (Storage *s = g_storages; s; s = s->next)
		if (same(s->conn.server, c->server) && same(s->conn.database, c->database) && same(s->conn.name, c->name))
			return s;
	return NULL;
}

/* Adds the storage a connection names, with a copy of info or a default one; NULL if it exists. */
static Storage *add_storage(const Connection *c, const Info *info) {
	if (!c || find_storage(c))
		return NULL;
	Storage *s = calloc(1, sizeof(Storage));
	s->conn.type = c->type;
	s->conn.server = dup(c->server);
	s->conn.database = dup(c->database);
	s->conn.name = dup(c->name);
	s->conn.user = dup(c->user);
	s->conn.password = dup(c->password);
	s->info.format = info ? info->format : 123; /* PNG */
	s->info.size = info ? info->size : 256;
	s->next = g_storages;
	g_storages = s;
	return s;
}

static Entry *find_entry(Entry *e, const char *tileset, const char *key, jlong level, jlong row, jlong column) {
	for (; e; e = e->next)
		if (same(e->tileset, tileset) && same(e->key, key) && e->level == level && e->row == row && e->column == column)
			return e;
	return NULL;
}

/* Stores a copy of the content under the given position or key, replacing what was there. */
static jboolean put_entry(Storage *s, Entry **list, char *tileset, char *key, jlong level, jlong row, jlong column,
		jlong content) {
	if (!s || !s->open || !content) {
		free(tileset);
		free(key);
		return JNI_FALSE;
	}
	Entry *e = find_entry(*list, tileset, key, level, row, column);
	if (e) {
		free(tileset);
		free(key);
		content_free(e->content);
	} else {
		e = calloc(1, sizeof(Entry));
		e->tileset = tileset;
		e->key = key;
		e->level = level;
		e->row = row;
		e->column = column;
		e->next = *list;
		*list = e;
	}
	e->content = content_copy(H(Content, content));
	return JNI_TRUE;
}

static jlong load_entry(Entry *e) {
	return e ? P(content_copy(e->content)) : 0;
}

/* ---- TileContent ---- */

FN(jlong, TileContent, New) { return P(calloc(1, sizeof(Content))); }
FN(void, TileContent, Delete, jlong h) { content_free(H(Content, h)); }
FN(jstring, TileContent, GetKey, jlong h) { return jnew(env, H(Content, h)->key); }
FN(void, TileContent, SetKey, jlong h, jstring key) { jset(env, &H(Content, h)->key, key); }

FN(jbyteArray, TileContent, GetData, jlong h) {
	Content *c = H(Content, h);
	if (!c->data)
		return NULL;
	jbyteArray a = (*env)->NewByteArray(env, c->size);
	(*env)->SetByteArrayRegion(env, a, 0, c->size, c->data);
	return a;
}

FN(void, TileContent, SetData, jlong h, jbyteArray buffer, jint size) {
	Content *c = H(Content, h);
	jsize length = (*env)->GetArrayLength(env, buffer);
	c->size = size < length ? size : length;
	free(c->data);
	c->data = malloc(c->size + 1);
	(*env)->GetByteArrayRegion(env, buffer, 0, c->size, c->data);
}

/* ---- TileContentInfo ---- */

FN(jlong, TileContentInfo, New) { return P(calloc(1, sizeof(ContentInfo))); }

FN(void, TileContentInfo, Delete, jlong h) {
	free(H(ContentInfo, h)->tileset);
	free(H(ContentInfo, h));
}

FN(jlong, TileContentInfo, GetLevel, jlong h) { return H(ContentInfo, h)->level; }
FN(void, TileContentInfo, SetLevel, jlong h, jlong v) { H(ContentInfo, h)->level = v; }
FN(jlong, TileContentInfo, GetRow, jlong h) { return H(ContentInfo, h)->row; }
FN(void, TileContentInfo, SetRow, jlong h, jlong v) { H(ContentInfo, h)->row = v; }
FN(jlong, TileContentInfo, GetColumn, jlong h) { return H(ContentInfo, h)->column; }
FN(void, TileContentInfo, SetColumn, jlong h, jlong v) { H(ContentInfo, h)->column = v; }
FN(jstring, TileContentInfo, GetTilesetName, jlong h) { return jnew(env, H(ContentInfo, h)->tileset); }
FN(void, TileContentInfo, SetTilesetName, jlong h, jstring v) { jset(env, &H(ContentInfo, h)->tileset, v); }

/* ---- TileStorageConnection ---- */

FN(jlong, TileStorageConnection, New) { return P(calloc(1, sizeof(Connection))); }

FN(jint, TileStorageConnection, GetStorageType, jlong h) { return H(Connection, h)->type; }
FN(void, TileStorageConnection, SetStorageType, jlong h, jint v) { H(Connection, h)->type = v; }
FN(jstring, TileStorageConnection, GetServer, jlong h) { return jnew(env, H(Connection, h)->server); }
FN(void, TileStorageConnection, SetServer, jlong h, jstring v) { jset(env, &H(Connection, h)->server, v); }
FN(jstring, TileStorageConnection, GetDatabase, jlong h) { return jnew(env, H(Connection, h)->database); }
FN(void, TileStorageConnection, SetDatabase, jlong h, jstring v) { jset(env, &H(Connection, h)->database, v); }
FN(jstring, TileStorageConnection, GetName, jlong h) { return jnew(env, H(Connection, h)->name); }
FN(void, TileStorageConnection, SetName, jlong h, jstring v) { jset(env, &H(Connection, h)->name, v); }
FN(jstring, TileStorageConnection, GetUser, jlong h) { return jnew(env, H(Connection, h)->user); }
FN(void, TileStorageConnection, SetUser, jlong h, jstring v) { jset(env, &H(Connection, h)->user, v); }
FN(jstring, TileStorageConnection, GetPassword, jlong h) { return jnew(env, H(Connection, h)->password); }
FN(void, TileStorageConnection, SetPassword, jlong h, jstring v) { jset(env, &H(Connection, h)->password, v); }

static const char *XML_TAGS[] = {"Server", "Database", "Name", "User", "Password"};

static char **xml_fields(Connection *c, int i) {
	char **fields[] = {&c->server, &c->database, &c->name, &c->user, &c->password};
	return fields[i];
}

/* Writes <Tag>value</Tag> with &, < and > escaped, and returns the end of what it wrote. */
static char *xml_element(char *out, const char *tag, const char *value) {
	out += sprintf(out, "<%s>", tag);
	for (const char *p = value ? value : ""; *p; p++) {
		if (*p == '&')
			out += sprintf(out, "&amp;");
		else if (*p == '<')
			out += sprintf(out, "&lt;");
		else if (*p == '>')
			out += sprintf(out, "&gt;");
		else
			*out++ = *p;
	}
	return out + sprintf(out, "</%s>", tag);
}

FN(void, TileStorageConnection, Delete, jlong h) {
	for (int i = 0; i < 5; i++)
		free(*xml_fields(H(Connection, h), i));
	free(H(Connection, h));
}

FN(jstring, TileStorageConnection, ToXML, jlong h) {
	Connection *c = H(Connection, h);
	size_t size = 256;
	for (int i = 0; i < 5; i++)
		size += (*xml_fields(c, i) ? strlen(*xml_fields(c, i)) * 5 : 0) + 32;
	char *xml = malloc(size), *out = xml;
	out += sprintf(out, "<TileStorageConnection><StorageType>%d</StorageType>", (int)c->type);
	for (int i = 0; i < 5; i++)
		out = xml_element(out, XML_TAGS[i], *xml_fields(c, i));
	sprintf(out, "</TileStorageConnection>");
	jstring r = (*env)->NewStringUTF(env, xml);
	free(xml);
	return r;
}

/* Returns a copy of the text of <tag>...</tag> inside xml with escapes undone, or NULL if absent. */
static char *xml_text(const char *xml, const char *tag) {
	char open[32], close[32];
	snprintf(open, sizeof(open), "<%s>", tag);
	snprintf(close, sizeof(close), "</%s>", tag);
	const char *start = strstr(xml, open);
	if (!start)
		return NULL;
	start += strlen(open);
	const char *end = strstr(start, close);
	if (!end)
		return NULL;
	char *r = malloc(end - start + 1), *out = r;
	for (const char *p = start; p < end; p++) {
		if (strncmp(p, "&amp;", 5) == 0)
			*out++ = '&', p += 4;
		else if (strncmp(p, "&lt;", 4) == 0)
			*out++ = '<', p += 3;
		else if (strncmp(p, "&gt;", 4) == 0)
			*out++ = '>', p += 3;
		else
			*out++ = *p;
	}
	*out = 0;
	return r;
}

FN(jboolean, TileStorageConnection, FromXML, jlong h, jstring jxml) {
	Connection *c = H(Connection, h);
	char *xml = jdup(env, jxml);
	char *root = xml ? xml_text(xml, "TileStorageConnection") : NULL;
	free(xml);
	if (!root)
		return JNI_FALSE;
	char *type = xml_text(root, "StorageType");
	if (type)
		c->type = atoi(type);
	free(type);
	for (int i = 0; i < 5; i++) {
		char *value = xml_text(root, XML_TAGS[i]);
		if (value) {
			free(*xml_fields(c, i));
			*xml_fields(c, i) = value;
		}
	}
	free(root);
	return JNI_TRUE;
}

/* ---- TileVersion ---- */

FN(jlong, TileVersion, New) { return P(calloc(1, sizeof(Version))); }

FN(void, TileVersion, Delete, jlong h) {
	Version *v = H(Version, h);
	free(v->name);
	free(v->desc);
	free(v->parent);
	free(v->res);
	free(v);
}

FN(jstring, TileVersion, GetName, jlong h) { return jnew(env, H(Version, h)->name); }
FN(void, TileVersion, SetName, jlong h, jstring v) { jset(env, &H(Version, h)->name, v); }
FN(jstring, TileVersion, GetDesc, jlong h) { return jnew(env, H(Version, h)->desc); }
FN(void, TileVersion, SetDesc, jlong h, jstring v) { jset(env, &H(Version, h)->desc, v); }
FN(jstring, TileVersion, GetParent, jlong h) { return jnew(env, H(Version, h)->parent); }
FN(void, TileVersion, SetParent, jlong h, jstring v) { jset(env, &H(Version, h)->parent, v); }
FN(jlong, TileVersion, GetTimetense, jlong h) { return H(Version, h)->time; }
FN(void, TileVersion, SetTimetense, jlong h, jlong seconds) { H(Version, h)->time = seconds; }
FN(jint, TileVersion, GetResolutionCount, jlong h) { return H(Version, h)->count; }
FN(jint, TileVersion, GetScaleCount, jlong h) { return H(Version, h)->count; }

static void set_resolutions(JNIEnv *env, Version *v, jdoubleArray a, jint count) {
	jsize length = a ? (*env)->GetArrayLength(env, a) : 0;
	free(v->res);
	v->count = count < length ? count : length;
	v->res = malloc(sizeof(double) * (v->count + 1));
	if (v->count > 0)
		(*env)->GetDoubleArrayRegion(env, a, 0, v->count, v->res);
}

static void set_bounds(JNIEnv *env, Version *v, jdoubleArray a) {
	if (a && (*env)->GetArrayLength(env, a) >= 4)
		(*env)->GetDoubleArrayRegion(env, a, 0, 4, v->bounds);
}

FN(void, TileVersion, SetResolutions, jlong h, jdoubleArray a) { set_resolutions(env, H(Version, h), a, INT32_MAX); }

FN(void, TileVersion, GetResolutions, jlong h, jdoubleArray a) {
	Version *v = H(Version, h);
	jsize n = (*env)->GetArrayLength(env, a);
	(*env)->SetDoubleArrayRegion(env, a, 0, n < v->count ? n : v->count, v->res);
}

/* Scales follow from the resolutions at 96 DPI: scale = 0.0254 / (96 * resolution). */
FN(void, TileVersion, GetScales, jlong h, jdoubleArray a) {
	Version *v = H(Version, h);
	jsize n = (*env)->GetArrayLength(env, a);
	for (jsize i = 0; i < n && i < v->count; i++) {
		jdouble scale = 0.0254 / (96 * v->res[i]);
		(*env)->SetDoubleArrayRegion(env, a, i, 1, &scale);
	}
}

FN(void, TileVersion, SetBounds, jlong h, jdoubleArray a) { set_bounds(env, H(Version, h), a); }
FN(void, TileVersion, GetBounds, jlong h, jdoubleArray a) { (*env)->SetDoubleArrayRegion(env, a, 0, 4, H(Version, h)->bounds); }

/* ---- TileStorageInfo ---- */

FN(jlong, TileStorageInfo, New) { return P(calloc(1, sizeof(Info))); }
FN(void, TileStorageInfo, Delete, jlong h) { free(H(Info, h)); }
FN(jint, TileStorageInfo, GetTileFormat, jlong h) { return H(Info, h)->format; }
FN(void, TileStorageInfo, SetTileFormat, jlong h, jint v) { H(Info, h)->format = v; }
FN(jint, TileStorageInfo, GetTileSize, jlong h) { return H(Info, h)->size; }
FN(void, TileStorageInfo, SetTileSize, jlong h, jint v) { H(Info, h)->size = v; }

/* ---- TileStorageManager ---- */

/* Creates the storage with the info in slot 1 and opens it; false if the storage exists. */
FN(jboolean, TileStorageManager, Create, jlongArray handles, jlong connection) {
	jlong slots[2];
	(*env)->GetLongArrayRegion(env, handles, 0, 2, slots);
	Storage *s = add_storage(H(Connection, connection), H(Info, slots[1]));
	if (!s)
		return JNI_FALSE;
	s->open = 1;
	slots[0] = P(s);
	(*env)->SetLongArrayRegion(env, handles, 0, 1, slots);
	return JNI_TRUE;
}

FN(jboolean, TileStorageManager, Create2, jlong connection) {
	return add_storage(H(Connection, connection), NULL) ? JNI_TRUE : JNI_FALSE;
}

FN(jboolean, TileStorageManager, Open, jlongArray handles, jlong connection) {
	Storage *s = find_storage(H(Connection, connection));
	if (!s)
		return JNI_FALSE;
	s->open = 1;
	jlong slot = P(s);
	(*env)->SetLongArrayRegion(env, handles, 0, 1, &slot);
	return JNI_TRUE;
}

FN(jboolean, TileStorageManager, IsOpen, jlong h) { return h && H(Storage, h)->open; }

FN(jboolean, TileStorageManager, Close, jlong h) {
	if (!h || !H(Storage, h)->open)
		return JNI_FALSE;
	H(Storage, h)->open = 0;
	return JNI_TRUE;
}

FN(jboolean, TileStorageManager, SaveTile, jlong h, jint level, jint row, jint column, jlong content) {
	Storage *s = H(Storage, h);
	return put_entry(s, s ? &s->tiles : NULL, NULL, NULL, level, row, column, content);
}

FN(jlong, TileStorageManager, LoadTile, jlong h, jint level, jint row, jint column) {
	return load_entry(find_entry(H(Storage, h)->tiles, NULL, NULL, level, row, column));
}

FN(jboolean, TileStorageManager, SaveTileVersion, jlong h, jlong info, jlong content) {
	Storage *s = H(Storage, h);
	ContentInfo *i = H(ContentInfo, info);
	if (!i)
		return JNI_FALSE;
	return put_entry(s, s ? &s->tilesets : NULL, dup(i->tileset), NULL, i->level, i->row, i->column, content);
}

FN(jlong, TileStorageManager, LoadTileVersion, jlong h, jlong info) {
	ContentInfo *i = H(ContentInfo, info);
	return i ? load_entry(find_entry(H(Storage, h)->tilesets, i->tileset, NULL, i->level, i->row, i->column)) : 0;
}

FN(jboolean, TileStorageManager, SaveData, jlong h, jstring key, jlong content) {
	Storage *s = H(Storage, h);
	return put_entry(s, s ? &s->data : NULL, NULL, jdup(env, key), 0, 0, 0, content);
}

FN(jlong, TileStorageManager, LoadData, jlong h, jstring key) {
	char *k = jdup(env, key);
	jlong r = load_entry(find_entry(H(Storage, h)->data, NULL, k, 0, 0, 0));
	free(k);
	return r;
}

FN(jlong, TileStorageManager, GetInfo, jlong h) {
	Info *i = malloc(sizeof(Info));
	*i = H(Storage, h)->info;
	return P(i);
}

/* Slot 1 gets a new copy of the info, replacing the one it held; an opened storage in slot 0 takes it too. */
FN(jboolean, TileStorageManager, UpdateInfo, jlongArray handles, jlong info) {
	if (!info)
		return JNI_FALSE;
	jlong slots[2];
	(*env)->GetLongArrayRegion(env, handles, 0, 2, slots);
	free(H(Info, slots[1]));
	Info *copy = malloc(sizeof(Info));
	*copy = *H(Info, info);
	slots[1] = P(copy);
	if (slots[0])
		H(Storage, slots[0])->info = *copy;
	(*env)->SetLongArrayRegion(env, handles, 0, 2, slots);
	return JNI_TRUE;
}

FN(jboolean, TileStorageManager, CreateVersion, jlongArray handles, jlong version) {
	jlong slot;
	(*env)->GetLongArrayRegion(env, handles, 0, 1, &slot);
	if (!slot || !version)
		return JNI_FALSE;
	version_append(H(Storage, slot), version_copy(H(Version, version)));
	return JNI_TRUE;
}

FN(jboolean, TileStorageManager, AppendTileVersion, jlong h, jdoubleArray resolutions, jint count,
		jdoubleArray bounds, jstring name) {
	Version *v = calloc(1, sizeof(Version));
	v->name = jdup(env, name);
	set_resolutions(env, v, resolutions, count);
	set_bounds(env, v, bounds);
	version_append(H(Storage, h), v);
	return JNI_TRUE;
}

FN(jlongArray, TileStorageManager, GetVersions, jlong h) {
	jsize n = 0;
	for (Version *v = H(Storage, h)->versions; v; v = v->next)
		n++;
	jlongArray a = (*env)->NewLongArray(env, n);
	n = 0;
	for (Version *v = H(Storage, h)->versions; v; v = v->next) {
		jlong copy = P(version_copy(v));
		(*env)->SetLongArrayRegion(env, a, n++, 1, &copy);
	}
	return a;
}

FN(jobjectArray, TileStorageManager, GetTileStorageNames, jlong connection) {
	Connection *c = H(Connection, connection);
	int n = 0;
	for (Storage *s = g_storages; s; s = s->next)
		n++;
	char **names = malloc(sizeof(char *) * (n + 1));
	n = 0;
	for (Storage *s = g_storages; s; s = s->next)
		if (same(s->conn.server, c->server) && same(s->conn.database, c->database))
			names[n++] = s->conn.name;
	jobjectArray r = str_array(env, names, n);
	free(names);
	return r;
}

/* What jni_GetMGTSMiniInfoCount found, handed to jni_GetMGTSMiniInfo, which frees it. */
typedef struct { int count; jint *types; char **names; } MiniInfo;

FN(jint, TileStorageManager, GetMGTSMiniInfoCount, jstring jserver, jstring jdatabase, jstring jusername,
		jstring jpassword, jlongArray infoHandle) {
	char *server = jdup(env, jserver), *database = jdup(env, jdatabase), *user = jdup(env, jusername),
		*password = jdup(env, jpassword);
	int n = 0;
	for (Storage *s = g_storages; s; s = s->next)
		n++;
	MiniInfo *m = calloc(1, sizeof(MiniInfo));
	m->types = malloc(sizeof(jint) * (n + 1));
	m->names = malloc(sizeof(char *) * (n + 1));
	for (Storage *s = g_storages; s; s = s->next) {
		jint t = s->conn.type;
		if ((t == 1 || t == 3 || t == 4 || t == 9) && same(s->conn.server, server) && same(s->conn.database, database)
				&& same(s->conn.user, user) && same(s->conn.password, password)) {
			m->types[m->count] = t;
			m->names[m->count++] = s->conn.name;
		}
	}
	free(server);
	free(database);
	free(user);
	free(password);
	jlong p = P(m);
	(*env)->SetLongArrayRegion(env, infoHandle, 0, 1, &p);
	return m->count;
}

FN(void, TileStorageManager, GetMGTSMiniInfo, jlong infoHandle, jintArray types, jobjectArray names) {
	MiniInfo *m = H(MiniInfo, infoHandle);
	(*env)->SetIntArrayRegion(env, types, 0, m->count, m->types);
	for (int i = 0; i < m->count; i++)
		(*env)->SetObjectArrayElement(env, names, i, jnew(env, m->names[i]));
	free(m->types);
	free(m->names);
	free(m);
}

FN(jobjectArray, TileStorageManager, GetOSGTilesetNames, jlong connection) {
	Storage *s = find_storage(H(Connection, connection));
	int n = 0;
	for (Entry *e = s ? s->tilesets : NULL; e; e = e->next)
		n++;
	char **names = malloc(sizeof(char *) * (n + 1));
	n = 0;
	for (Entry *e = s ? s->tilesets : NULL; e; e = e->next) {
		int seen = 0;
		for (int i = 0; i < n && !seen; i++)
			seen = same(names[i], e->tileset);
		if (!seen)
			names[n++] = e->tileset;
	}
	jobjectArray r = str_array(env, names, n);
	free(names);
	return r;
}

/* Takes the storage out of the list and closes it; its struct stays, as managers may still hold its handle. */
FN(jboolean, TileStorageManager, DeleteTileStorage, jlong connection) {
	Storage *s = find_storage(H(Connection, connection));
	if (!s)
		return JNI_FALSE;
	Storage **p = &g_storages;
	while (*p != s)
		p = &(*p)->next;
	*p = s->next;
	s->open = 0;
	return JNI_TRUE;
}
