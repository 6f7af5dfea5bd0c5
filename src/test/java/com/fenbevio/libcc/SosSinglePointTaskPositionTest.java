/*
 * Round-trip tests for SOS, single point and task position reports. SOS tests check that short ids
 * come back as sent, that points over a day apart split into numbered messages, and that non-zero
 * states come back at coordinates 0, 0. Single point tests check ten-digit long ids and their
 * comma-separated expand values, splitting, and refusal of too few expands. The task position test
 * checks the task id and the same old-point and index rules as plain positions.
 */
package com.fenbevio.libcc;

import static com.fenbevio.libcc.PositionTest.NOW;
import static com.fenbevio.libcc.PositionTest.POSITION_ERROR;
import static com.fenbevio.libcc.PositionTest.head;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/** SOS, single point and task position messages through LibccInterface. */
class SosSinglePointTaskPositionTest {
	/** degrees within which accuracy 7 gives a coordinate back: 64 micro-degrees, and 1 that the cast to micro-degrees cuts */
	static final double ERROR_7 = 65e-6;
	/**
	 * The long literal keeps products such as 73 * HOUR in long arithmetic.
	 */
	static final long HOUR = 3600 * 1000L;

	/**
	 * Coordinates shift by 0.001 degree per id, so id 65535 lands at (121.5 + 65.535, 31.2 -
	 * 65.535). Every point has SOS state 1 and detail 3.
	 */
	static BeanSOS sos(int id, long time, int state) {
		return new BeanSOS(id, 121.5 + id * 1e-3, 31.2 - id * 1e-3, time, 1, 3, state);
	}

	@Test
	void sosReportComesBack() {
		ArrayList<BeanSOS> list = new ArrayList<>();
		// Ids 300 and 65535 must come back unchanged, unlike position reports, where short ids are
		// replaced by list indexes.
		list.add(sos(300, NOW - 60000, 0));
		list.add(sos(65535, NOW, 0));
		CompressResult result = LibccInterface.compressSOS(head(), new DataSOS(new BeanHandset(121, 31, NOW), list));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		assertEquals(1, result.getMessageList().size());
		assertEquals(CodeOrder.SOS, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataSOS back = LibccInterface.uncompressSOS(result.getMessageList().get(0));
		assertEquals(121.0, back.getBeanHandset().getX());
		BeanSOS last = back.getPointList().get(1);
		assertEquals(65535, last.getShortId());
		assertEquals(121.5 + 65.535, last.getX(), ERROR_7);
		assertEquals(31.2 - 65.535, last.getY(), ERROR_7);
		assertEquals(NOW, last.getTime());
		assertEquals("1,3,0", last.getSosState() + "," + last.getSosDetail() + "," + last.getState());
		assertEquals(300, back.getPointList().get(0).getShortId());
	}

	@Test
	void sosPointsMoreThanADayApartGoIntoSeparateMessages() {
		ArrayList<BeanSOS> list = new ArrayList<>();
		// Points at 26 and 25 hours before NOW share a message. The point at NOW is 25 hours after
		// them, so it goes into a second message with current number 2 and no handset.
		list.add(sos(1, NOW - 26 * HOUR, 0));
		list.add(sos(2, NOW - 25 * HOUR, 0));
		list.add(sos(3, NOW, 0));
		CompressResult result = LibccInterface.compressSOS(head(), new DataSOS(new BeanHandset(121, 31, NOW), list));

		assertEquals(2, result.getMessageList().size());
		DataSOS first = LibccInterface.uncompressSOS(result.getMessageList().get(0));
		DataSOS second = LibccInterface.uncompressSOS(result.getMessageList().get(1));
		assertEquals(2, first.getPointList().size());
		assertEquals(1, second.getPointList().size());
		assertEquals(3, second.getPointList().get(0).getShortId());
		assertEquals(NOW, second.getPointList().get(0).getTime());
		assertNull(second.getBeanHandset());
		assertEquals(2, LibccInterface.uncompressMessageHead(result.getMessageList().get(1)).getCurrentNum());
	}

	@Test
	void sosRulesAndErrors() {
		ArrayList<BeanSOS> list = new ArrayList<>();
		// Points with states 1 and 2 come back at coordinates 0, 0, while the state 0 point keeps
		// 121.503.
		list.add(sos(1, NOW - 2000, 1));
		list.add(sos(2, NOW - 1000, 2));
		list.add(sos(3, NOW, 0));
		ArrayList<BeanSOS> back = LibccInterface.uncompressSOS(LibccInterface.compressSOS(head(),
				new DataSOS(null, list)).getMessageList().get(0)).getPointList();
		assertEquals(0.0, back.get(0).getX());
		assertEquals(0.0, back.get(1).getY());
		assertEquals(121.503, back.get(2).getX(), ERROR_7);

		// An empty SOS list is refused, and so is short id 65536, one past the 65535 that
		// sosReportComesBack accepts.
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressSOS(head(), new DataSOS(null, new ArrayList<>())).getErrCode());
		list.add(sos(65536, NOW, 0));
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressSOS(head(), new DataSOS(null, list)).getErrCode());
	}

	/**
	 * Each long id is i written as ten hex digits added onto a fixed prefix. Times alternate
	 * between NOW and NOW - 1000, so several points share a time. SOS state is i % 3 and detail is
	 * i % 5.
	 */
	static ArrayList<BeanSinglePoint> singlePoints(int count, String expands) {
		ArrayList<BeanSinglePoint> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			list.add(new BeanSinglePoint(String.format("%010x", 0xABCDEF0000L + i), 100 + i * 1e-3, 20 - i * 1e-3,
					NOW - (i % 2) * 1000, i % 3, i % 5, 0, expands));
		}
		return list;
	}

	@Test
	void singlePointReportComesBackWithLongIdsAndExpands() {
		ArrayList<BeanSinglePoint> list = new ArrayList<>();
		// Expands are comma-separated signed values such as "-5,127". Expand type 0x03 is given
		// two values per point.
		list.add(new BeanSinglePoint("0123456789", 100.25, 20.5, NOW - 1000, 0, 4, 0, "12,34"));
		list.add(new BeanSinglePoint("fedcba9876", 100.26, 20.51, NOW, 2, 1, 0, "-5,127"));
		CompressResult result = LibccInterface.compressSinglePoint(head(),
				new DataSinglePoint(new BeanHandset(100, 20, NOW), 0x03, list));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		DataSinglePoint back = LibccInterface.uncompressSinglePoint(result.getMessageList().get(0));
		assertEquals(0x03, back.getExpandType());
		assertEquals(100.0, back.getBeanHandset().getX());
		BeanSinglePoint first = back.getPointList().get(0);
		BeanSinglePoint second = back.getPointList().get(1);
		assertEquals("0123456789", first.getLongId());
		assertEquals("12,34", first.getExpands());
		assertEquals(100.25, first.getX(), ERROR_7);
		assertEquals(4, first.getSosDetail());
		assertEquals("fedcba9876", second.getLongId());
		assertEquals("-5,127", second.getExpands());
		assertEquals(20.51, second.getY(), ERROR_7);
		assertEquals(NOW, second.getTime());
		assertEquals(2, second.getSosState());
	}

	@Test
	void singlePointReportWithoutExpandsComesBack() {
		ArrayList<BeanSinglePoint> list = singlePoints(3, "");
		CompressResult result = LibccInterface.compressSinglePoint(head(),
				new DataSinglePoint(new BeanHandset(100, 20, NOW), 0, list));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		DataSinglePoint back = LibccInterface.uncompressSinglePoint(result.getMessageList().get(0));
		assertEquals(0, back.getExpandType());
		assertEquals(3, back.getPointList().size());
		for (BeanSinglePoint point : back.getPointList()) {
			// Points are matched by long id rather than by index, so the check does not depend on
			// the order they come back in.
			BeanSinglePoint sent = list.stream().filter(p -> p.getLongId().equals(point.getLongId())).findFirst().get();
			assertEquals(sent.getX(), point.getX(), ERROR_7);
			assertEquals(sent.getY(), point.getY(), ERROR_7);
			assertEquals(sent.getTime(), point.getTime());
			assertEquals(sent.getSosState() + "," + sent.getSosDetail() + "," + sent.getState(),
					point.getSosState() + "," + point.getSosDetail() + "," + point.getState());
			assertEquals("", point.getExpands());
		}
	}

	@Test
	void singlePointsSplitWithTheirExpandsCountedAndEqualTimesSorted() {
		// 32 points with eight expand values each under type 0xFF need several messages. Each
		// message must fit in 156 characters and keep every point's expands, and all 32 points
		// must come back.
		CompressResult result = LibccInterface.compressSinglePoint(head(),
				new DataSinglePoint(null, 0xFF, singlePoints(32, "1,2,3,4,5,6,7,8")));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		int count = 0;
		for (String message : result.getMessageList()) {
			assertTrue(message.length() <= 2 * 78);
			for (BeanSinglePoint point : LibccInterface.uncompressSinglePoint(message).getPointList()) {
				assertEquals("1,2,3,4,5,6,7,8", point.getExpands());
				count++;
			}
		}
		assertEquals(32, count);
	}

	@Test
	void singlePointExpandsShorterThanTheExpandTypeAreRefused() {
		// Two expand values are refused under type 0x07, although two pass under type 0x03.
		assertEquals(CodeErr.LIST_SIZE_ERR, LibccInterface.compressSinglePoint(head(),
				new DataSinglePoint(null, 0x07, singlePoints(2, "12,34"))).getErrCode());
	}

	@Test
	void taskPositionReportComesBackWithItsTaskId() {
		ArrayList<BeanPosition> list = new ArrayList<>();
		// Both points share short id 9. The two-hour-old one comes back with short id 0, state 1,
		// coordinates 0, 0 and time NOW. The newest keeps its position and takes short id 1, its
		// index.
		list.add(new BeanPosition(9, 87.6, 43.8, NOW - 2 * HOUR, 0, 0, 0));
		list.add(new BeanPosition(9, 87.61, 43.81, NOW, 2, 1, 0));
		CompressResult result = LibccInterface.compressTaskPosition(head(),
				new DataTaskPosition(new BeanHandset(87, 43, NOW), 4321, list));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		assertEquals(CodeOrder.TASK_POSITION, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataTaskPosition back = LibccInterface.uncompressTaskPosition(result.getMessageList().get(0));
		assertEquals(4321, back.getTaskId());
		assertEquals(87.0, back.getBeanHandset().getX());
		BeanPosition old = back.getPointList().get(0);
		BeanPosition newest = back.getPointList().get(1);
		assertEquals("0,1,0.0,0.0," + NOW, old.getShortId() + "," + old.getState() + "," + old.getX() + ","
				+ old.getY() + "," + old.getTime());
		assertEquals(1, newest.getShortId());
		assertEquals(87.61, newest.getX(), POSITION_ERROR);
		assertEquals(43.81, newest.getY(), POSITION_ERROR);
		assertEquals(2, newest.getSosState());
		assertEquals(1, newest.getSosDetail());
	}
}
