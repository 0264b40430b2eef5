/*
 * Checks TileVersion conversions: the time is kept in whole seconds, bounds come back in left,
 * bottom, right, top order, and scales follow from resolutions.
 */
package com.torrerio.tilestorage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;

import com.torrerio.data.Rectangle2D;

class TileVersionTest {

	@Test
	void timeIsKeptInWholeSeconds() {
		TileVersion version = new TileVersion("v1", "first", "", new Date(1700000000999L), new double[] { 1 },
				new Rectangle2D(0, 0, 1, 1));
		// The native side stores seconds, so 1700000000999 ms comes back as 1700000000000 ms with
		// the 999 ms dropped.
		assertEquals(1700000000000L, version.getTimetense().getTime());
	}

	@Test
	void boundsComeBackLeftBottomRightTop() {
		TileVersion version = new TileVersion();
		version.setBounds(new Rectangle2D(-180, -90, 180, 90));
		Rectangle2D bounds = version.getBounds();
		assertArrayEquals(new double[] { -180, -90, 180, 90 },
				new double[] { bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getTop() });
	}

	@Test
	void scalesFollowResolutionsAt96Dpi() {
		TileVersion version = new TileVersion();
		// With no resolutions set, getScales returns null.
		assertNull(version.getScales());
		version.setResolutions(new double[] { 0.0254 / 96 / 1000, 0.0254 / 96 / 500 });
		// A resolution r gives the scale 0.0254 / 96 / r, so 0.0254 / 96 / 1000 gives 1000 and
		// 0.0254 / 96 / 500 gives 500.
		assertArrayEquals(new double[] { 1000, 500 }, version.getScales(), 1e-9);
	}
}
