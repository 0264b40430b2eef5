/*
 * Runs the tile storage manager against a MongoDB server on localhost in the database
 * manager_test. Each test uses its own storage name, so the storages it creates do not collide.
 * The created helper sets format info before create, and the manager it returns is then ready for
 * tile, data and version calls. The tests cover the life cycle of a storage, tiles keyed by
 * position and by tileset, data blobs, versions, listing and deletion.
 */
package com.torrerio.tilestorage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.torrerio.data.Rectangle2D;

class TileStorageManagerTest {

	/**
	 * Only the storage name and password vary, so tests can target separate storages or pass wrong
	 * credentials.
	 */
	private static TileStorageConnection connection(String name, String password) {
		TileStorageConnection connection = new TileStorageConnection();
		connection.setStorageType(TileStorageType.MONGO);
		connection.setServer("localhost");
		connection.setDatabase("manager_test");
		connection.setName(name);
		connection.setUser("user");
		connection.setPassword(password);
		return connection;
	}

	private static TileStorageManager created(String name) {
		TileStorageInfo info = new TileStorageInfo();
		info.setTileFormat(TileDataType.JPG);
		info.setTileSize(ImageSizeOption.IBS_512);
		TileStorageManager manager = new TileStorageManager();
		assertTrue(manager.updateInfo(info));
		assertTrue(manager.create(connection(name, "secret")));
		return manager;
	}

	private static String text(TileContent content) {
		return new String(content.getData());
	}

	@Test
	void createNeedsInfoFirstAndRefusesAnExistingStorage() {
		// A manager without info refuses to create and throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> new TileStorageManager().create(connection("create", "secret")));
		created("create");
		// The static create returns false for a name that already exists and true for a new one.
		assertFalse(TileStorageManager.createTileStorage(connection("create", "secret")));
		assertTrue(TileStorageManager.createTileStorage(connection("create2", "secret")));
	}

	@Test
	void openCloseAndDispose() {
		created("open");
		TileStorageManager manager = new TileStorageManager();
		assertFalse(manager.open(connection("missing", "secret")));
		// After a failed open the connect info stays empty.
		assertEquals("", manager.getConnectInfo());
		TileStorageConnection connection = connection("open", "secret");
		assertTrue(manager.open(connection));
		assertTrue(manager.isOpen());
		// After a successful open the manager reports the connection's own XML as its connect
		// info.
		assertEquals(connection.toXML(), manager.getConnectInfo());
		assertTrue(manager.close());
		assertFalse(manager.isOpen());
		// Closing a manager that is already closed returns false.
		assertFalse(manager.close());
		manager.open(connection);
		manager.dispose();
		assertFalse(manager.isOpen());
		// Dispose also closes the manager, and afterwards getInfo throws IllegalStateException.
		assertThrows(IllegalStateException.class, manager::getInfo);
	}

	@Test
	void infoComesBack() {
		TileStorageInfo info = created("info").getInfo();
		assertSame(TileDataType.JPG, info.getTileFormat());
		assertSame(ImageSizeOption.IBS_512, info.getTileSize());
	}

	@Test
	void tilesByLevelRowColumn() {
		// Loading a tile before any storage is open throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> new TileStorageManager().loadTile(0, 0, 0));
		TileStorageManager manager = created("tiles");
		TileContent keyed = new TileContent("a".getBytes());
		keyed.setKey("tile-a");
		assertTrue(manager.saveTile(1, 2, 3, keyed));
		assertTrue(manager.saveTile(1, 2, 4, new TileContent("b".getBytes())));
		assertEquals("a", text(manager.loadTile(1, 2, 3)));
		// A key set on the content is stored with the tile and comes back on load.
		assertEquals("tile-a", manager.loadTile(1, 2, 3).getKey());
		assertEquals("b", text(manager.loadTile(1, 2, 4)));
		// Level 2 was never written at row 2 and column 3, so the load returns null.
		assertNull(manager.loadTile(2, 2, 3));
	}

	/**
	 * Every position is level 5, row 6, column 7, so the tests below tell tiles apart by tileset
	 * name alone.
	 */
	private static TileContentInfo position(String tileset) {
		TileContentInfo info = new TileContentInfo();
		info.setTilesetName(tileset);
		info.setLevel(5);
		info.setRow(6);
		info.setColumn(7);
		return info;
	}

	@Test
	void tilesByPositionInTwoTilesets() {
		TileStorageManager manager = created("osg");
		assertTrue(manager.saveTile(position("city"), new TileContent("city".getBytes())));
		assertTrue(manager.saveTile(position("park"), new TileContent("park".getBytes())));
		assertEquals("city", text(manager.loadTile(position("city"))));
		assertEquals("park", text(manager.loadTile(position("park"))));
		assertNull(manager.loadTile(position("lake")));
		// Both sides are turned into sets because the order of the returned names is not checked.
		assertEquals(Set.of("city", "park"),
				Set.of(TileStorageManager.getOSGTilesetNames(connection("osg", "secret"))));
	}

	@Test
	void dataByKey() {
		TileStorageManager manager = created("data");
		TileContent content = new TileContent();
		content.setData("{\"zoom\":3}".getBytes());
		assertTrue(manager.saveData("meta", content));
		assertEquals("{\"zoom\":3}", text(manager.loadData("meta")));
		assertNull(manager.loadData("other"));
	}

	@Test
	void versionsFromBothCalls() {
		TileStorageManager manager = created("versions");
		// A newly created storage has no versions.
		assertEquals(0, manager.getVersions().length);
		assertTrue(manager.createTileVersion(new TileVersion("v1", "first", "", new Date(0), new double[] { 2 },
				new Rectangle2D(1, 2, 3, 4))));
		// AppendTileVersionInfo builds a version from resolutions, a bounds array and a name,
		// without needing a TileVersion.
		assertTrue(manager.AppendTileVersionInfo(new double[] { 1, 0.5 }, new double[] { 5, 6, 7, 8 }, "v2"));
		TileVersion[] versions = manager.getVersions();
		// Versions come back in the order they were added: index 0 is v1 and index 1 is v2.
		assertEquals("v1", versions[0].getName());
		assertEquals("first", versions[0].getDesc());
		assertEquals("v2", versions[1].getName());
		assertArrayEquals(new double[] { 1, 0.5 }, versions[1].getResolutions());
		// The fourth value of the bounds array {5, 6, 7, 8} comes back as the top, 8.
		assertEquals(8, versions[1].getBounds().getTop());
	}

	@Test
	void listStorages() {
		created("list-a");
		TileStorageConnection other = connection("list-b", "secret");
		other.setStorageType(TileStorageType.GPKG);
		TileStorageManager.createTileStorage(other);
		// The listing has to contain both names, even though list-b is a GPKG storage.
		Set<String> names = Set.of(new TileStorageManager().getTileStorageNames(connection("", "")));
		assertTrue(names.containsAll(Set.of("list-a", "list-b")));
		TileStorageMiniInfo[] mongo = TileStorageManager.getMongoTileStorageMiniInfo("localhost", "manager_test", "user", "secret");
		assertTrue(Set.of(mongo).stream().anyMatch(m -> m.getName().equals("list-a") && m.getStorageType() == TileStorageType.MONGO));
		// The Mongo listing holds list-a with type MONGO and leaves out the GPKG storage list-b.
		assertFalse(Set.of(mongo).stream().anyMatch(m -> m.getName().equals("list-b")));
		// A wrong password yields an empty array rather than an exception.
		assertEquals(0, TileStorageManager.getMongoTileStorageMiniInfo("localhost", "manager_test", "user", "wrong").length);
	}

	@Test
	void deleteStorage() {
		created("delete");
		assertTrue(TileStorageManager.deleteTileStorage(connection("delete", "secret")));
		assertFalse(new TileStorageManager().open(connection("delete", "secret")));
		// After deletion the storage can't be opened, and a second delete returns false.
		assertFalse(TileStorageManager.deleteTileStorage(connection("delete", "secret")));
	}
}
