/*
 * Round-trip tests for fire points, fire lines, their synchro messages and rail synchro. Helpers
 * build point lists with known offsets, so each decoded value can be checked within ERROR_7. The
 * tests cover splitting: fire points more than three days apart, and a fire line too long for one
 * message. Other tests cover the sort order of decoded fire points and the limits of the rail
 * radius and type fields.
 */
package com.fenbevio.libcc;

import static com.fenbevio.libcc.PositionTest.NOW;
import static com.fenbevio.libcc.PositionTest.head;
import static com.fenbevio.libcc.SosSinglePointTaskPositionTest.ERROR_7;
import static com.fenbevio.libcc.SosSinglePointTaskPositionTest.HOUR;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/** Fire point, fire line, their synchro messages and rail synchro through LibccInterface. */
class FireRailTest {
	/**
	 * Point i lies at (-70.5 + 0.01 i, -33.4 - 0.02 i) with time times[i] and fire state i % 4;
	 * for example, i = 2 gives (-70.48, -33.44) with state 2.
	 */
	static ArrayList<BeanFirePoint> firePoints(long... times) {
		ArrayList<BeanFirePoint> list = new ArrayList<>();
		for (int i = 0; i < times.length; i++) {
			list.add(new BeanFirePoint(-70.5 + i * 0.01, -33.4 - i * 0.02, times[i], i % 4));
		}
		return list;
	}

	/**
	 * X rises by 0.001 per point while y cycles through seven steps of 0.0005, so neighbouring
	 * points differ in both coordinates.
	 */
	static ArrayList<BeanPoint> line(int count) {
		ArrayList<BeanPoint> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			list.add(new BeanPoint(150.1 + i * 0.001, -35.2 + (i % 7) * 0.0005));
		}
		return list;
	}

	/**
	 * The from offset lets one decoded message of a split line be checked against its own slice of
	 * the full list.
	 */
	static void assertLine(ArrayList<BeanPoint> expected, int from, ArrayList<BeanPoint> back) {
		for (int i = 0; i < back.size(); i++) {
			assertEquals(expected.get(from + i).getX(), back.get(i).getX(), ERROR_7);
			assertEquals(expected.get(from + i).getY(), back.get(i).getY(), ERROR_7);
		}
	}

	@Test
	void firePointsComeBack() {
		CompressResult result = LibccInterface.compressFirePoint(head(),
				new DataFirePoint(new BeanHandset(-70, -33, NOW), firePoints(NOW, NOW - 1000, NOW - 2000)));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		assertEquals(1, result.getMessageList().size());
		// The points were given newest first (NOW, NOW - 1000, NOW - 2000). The first decoded
		// point must be the input's third, NOW - 2000, at (-70.48, -33.44) with state 2, so the
		// points come back oldest first.
		DataFirePoint back = LibccInterface.uncompressFirePoint(result.getMessageList().get(0));
		assertEquals(-70.0, back.getBeanHandset().getX());
		assertEquals(3, back.getPointList().size());
		BeanFirePoint first = back.getPointList().get(0);
		assertEquals(-70.5 + 0.02, first.getX(), ERROR_7);
		assertEquals(-33.4 - 0.04, first.getY(), ERROR_7);
		assertEquals(NOW - 2000, first.getTime());
		assertEquals(2, first.getFireState());
	}

	@Test
	void firePointsMoreThanThreeDaysApartGoIntoSeparateMessages() {
		// 73 hours between the two points is more than three days, which is expected to force two
		// messages. Only the first of them carries the handset.
		CompressResult result = LibccInterface.compressFirePoint(head(),
				new DataFirePoint(new BeanHandset(-70, -33, NOW), firePoints(NOW - 73 * HOUR, NOW)));

		assertEquals(2, result.getMessageList().size());
		DataFirePoint second = LibccInterface.uncompressFirePoint(result.getMessageList().get(1));
		assertNull(second.getBeanHandset());
		assertEquals(NOW, second.getPointList().get(0).getTime());
		// An empty point list with no handset is expected to be refused as a parameter error.
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressFirePoint(head(),
				new DataFirePoint(null, new ArrayList<>())).getErrCode());
	}

	@Test
	void fireLineComesBack() {
		ArrayList<BeanPoint> line = line(5);
		CompressResult result = LibccInterface.compressFireLine(head(),
				new DataFireLine(new BeanHandset(150, -35, NOW), NOW - 3000, 1, line));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		DataFireLine back = LibccInterface.uncompressFireLine(result.getMessageList().get(0));
		assertEquals(150.0, back.getBeanHandset().getX());
		assertEquals(NOW - 3000, back.getTime());
		assertEquals(1, back.getFireState());
		assertEquals(5, back.getPointList().size());
		assertLine(line, 0, back.getPointList());
	}

	@Test
	void longFireLineIsSplitWithTheTimeAndFireStateInEachMessage() {
		ArrayList<BeanPoint> line = line(150);
		// 150 points with no handset need several messages. Each message must fit in 156
		// characters and repeat the line's time and fire state. The running from count must reach
		// exactly 150, so no point is lost, repeated or moved.
		CompressResult result = LibccInterface.compressFireLine(head(), new DataFireLine(null, NOW, 3, line));

		assertTrue(result.getMessageList().size() > 1);
		int from = 0;
		for (String message : result.getMessageList()) {
			assertTrue(message.length() <= 2 * 78);
			DataFireLine back = LibccInterface.uncompressFireLine(message);
			assertEquals(NOW, back.getTime());
			assertEquals(3, back.getFireState());
			assertLine(line, from, back.getPointList());
			from += back.getPointList().size();
		}
		assertEquals(150, from);
	}

	@Test
	void firePointSynchroComesBack() {
		CompressResult result = LibccInterface.compressFirePointSynchro(head(),
				new DataFirePointSynchro(firePoints(NOW - 1000, NOW)));

		assertEquals(CodeOrder.FIRE_POINT_SYNCHRO, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataFirePointSynchro back = LibccInterface.uncompressFirePointSynchro(result.getMessageList().get(0));
		assertEquals(2, back.getPointList().size());
		BeanFirePoint second = back.getPointList().get(1);
		// The second input point (i = 1) is at (-70.49, -33.42) with state 1 and time NOW.
		assertEquals(-70.49, second.getX(), ERROR_7);
		assertEquals(-33.42, second.getY(), ERROR_7);
		assertEquals(NOW, second.getTime());
		assertEquals(1, second.getFireState());
	}

	@Test
	void fireLineSynchroComesBack() {
		ArrayList<BeanPoint> line = line(4);
		CompressResult result = LibccInterface.compressFireLineSynchro(head(), new DataFireLineSynchro(NOW, 2, line));

		assertEquals(CodeOrder.FIRE_LINE_SYNCHRO, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataFireLineSynchro back = LibccInterface.uncompressFireLineSynchro(result.getMessageList().get(0));
		assertEquals(NOW, back.getTime());
		assertEquals(2, back.getFireState());
		assertEquals(4, back.getPointList().size());
		assertLine(line, 0, back.getPointList());
	}

	@Test
	void railSynchroComesBack() {
		ArrayList<BeanRail> rails = new ArrayList<>();
		// Radius 65535 and type 15 test the top of each field;
		// railRadiusOrTypeOutOfItsFieldIsRefused shows that one more is refused.
		rails.add(new BeanRail(113.25, 23.1, 65535, NOW - 5000, 15));
		rails.add(new BeanRail(113.3, 23.15, 250, NOW, 2));
		CompressResult result = LibccInterface.compressRailSynchro(head(), new DataRailSynchro(rails));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		DataRailSynchro back = LibccInterface.uncompressRailSynchro(result.getMessageList().get(0));
		BeanRail first = back.getPointList().get(0);
		BeanRail second = back.getPointList().get(1);
		assertEquals(113.25, first.getX(), ERROR_7);
		assertEquals("65535,15," + (NOW - 5000), first.getRadius() + "," + first.getRailType() + "," + first.getTime());
		assertEquals(23.15, second.getY(), ERROR_7);
		assertEquals("250,2," + NOW, second.getRadius() + "," + second.getRailType() + "," + second.getTime());
	}

	@Test
	void railRadiusOrTypeOutOfItsFieldIsRefused() {
		ArrayList<BeanRail> rails = new ArrayList<>();
		// Radius 65536 and then type 16, each one past the largest value accepted in
		// railSynchroComesBack, must both give PARAMETER_ERR.
		rails.add(new BeanRail(113.25, 23.1, 65536, NOW, 0));
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressRailSynchro(head(), new DataRailSynchro(rails)).getErrCode());
		rails.set(0, new BeanRail(113.25, 23.1, 0, NOW, 16));
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressRailSynchro(head(), new DataRailSynchro(rails)).getErrCode());
	}
}
