/*
 * Runs one pass over a tile storage and prints each result. It builds a connection and format
 * info, then creates the storage. It writes and reads back three tiles and a keyed data blob,
 * appends a version, lists the storages and finally deletes the storage.
 */
import com.torrerio.tilestorage.*;

/**
 * Creates a storage, saves and loads tiles and a data blob, adds a version, lists the storages
 * and deletes the storage, printing what comes back.
 */
public class TileStorageExample {
	public static void main(String[] args) {
		TileStorageConnection connection = new TileStorageConnection();
		connection.setStorageType(TileStorageType.MONGO);
		connection.setServer("localhost");
		connection.setDatabase("maps");
		connection.setName("world");
		connection.setUser("reader");
		connection.setPassword("secret");

		TileStorageInfo info = new TileStorageInfo();
		info.setTileFormat(TileDataType.PNG);
		info.setTileSize(ImageSizeOption.IBS_256);
		TileStorageManager manager = new TileStorageManager();
		// The info has to be on the manager before create; create on a manager without info throws
		// IllegalStateException.
		manager.updateInfo(info);
		System.out.println("created: " + manager.create(connection));

		for (int column = 0; column < 3; column++) {
			// Tiles are addressed by level, row and column, so these three share level 2 and row 1
			// and differ only by column.
			manager.saveTile(2, 1, column, new TileContent(("tile 2/1/" + column).getBytes()));
		}
		for (int column = 0; column < 3; column++) {
			System.out.println("loaded tile: " + new String(manager.loadTile(2, 1, column).getData()));
		}

		manager.saveData("legend", new TileContent("roads, rivers, towns".getBytes()));
		System.out.println("loaded data: " + new String(manager.loadData("legend").getData()));

		// The bounds array is read as left, bottom, right, top, so the version prints left -180
		// and top 90.
		manager.AppendTileVersionInfo(new double[] { 1.0, 0.5 }, new double[] { -180, -90, 180, 90 }, "v1");
		for (TileVersion version : manager.getVersions()) {
			System.out.println("version: " + version.getName() + ", resolutions " + version.getResolutions().length
					+ ", left " + version.getBounds().getLeft() + ", top " + version.getBounds().getTop());
		}

		System.out.println("storages: " + String.join(", ", manager.getTileStorageNames(connection)));
		manager.dispose();
		// Deletion is static and takes only the connection, so it does not use the disposed
		// manager.
		System.out.println("deleted: " + TileStorageManager.deleteTileStorage(connection));
	}
}
