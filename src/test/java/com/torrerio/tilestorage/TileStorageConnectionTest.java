/*
 * Checks a connection's settings: an XML round trip must reproduce every field, a fragment without
 * the root element must be refused, and accessors must fail once the connection is disposed.
 */
package com.torrerio.tilestorage;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TileStorageConnectionTest {

	@Test
	void xmlRoundTripKeepsEveryField() {
		TileStorageConnection source = new TileStorageConnection();
		source.setStorageType(TileStorageType.MONGOV2);
		source.setServer("localhost:27017");
		source.setDatabase("tiles");
		source.setName("world");
		source.setUser("reader");
		// The password holds XML special characters, so the round trip also checks that toXML
		// escapes them and fromXML restores them.
		source.setPassword("p<&>w");

		TileStorageConnection copy = new TileStorageConnection();
		assertTrue(copy.fromXML(source.toXML()));
		assertSame(TileStorageType.MONGOV2, copy.getStorageType());
		assertEquals("localhost:27017", copy.getServer());
		assertEquals("tiles", copy.getDatabase());
		assertEquals("world", copy.getName());
		assertEquals("reader", copy.getUser());
		assertEquals("p<&>w", copy.getPassword());
	}

	@Test
	void fromXMLWithoutRootElementIsRejected() {
		assertFalse(new TileStorageConnection().fromXML("<Server>localhost</Server>"));
	}

	@Test
	void accessorAfterDisposeThrows() {
		TileStorageConnection connection = new TileStorageConnection();
		connection.dispose();
		// Disposing zeroes the handle, so the accessor throws IllegalStateException instead of
		// reaching native code.
		assertThrows(IllegalStateException.class, connection::getServer);
	}
}
