/*
 * Tests for position reports, message heads, text messages and binding lists, and the source of
 * NOW and head(), which the other test classes share. The position tests cover head values and the
 * handset coming back, and long lists split over numbered messages with rising data ids and a
 * reply flag on the last. They also cover a missing handset, points too old to stay online, an
 * empty list, error codes and truncated messages. Random point lists use fixed seeds, so each run
 * sends the same data.
 */
package com.fenbevio.libcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** Position reports, message heads, text messages and binding lists through LibccInterface. */
class PositionTest {
	/** degrees within which accuracy 8 gives a coordinate back: 128 micro-degrees, and 1 that the cast to micro-degrees cuts */
	static final double POSITION_ERROR = 129e-6;
	/**
	 * Whole seconds, so that times compared exactly after a round trip have no milliseconds to
	 * lose.
	 */
	static final long NOW = System.currentTimeMillis() / 1000 * 1000;

	/**
	 * A new head on each call, because some tests change the head they get with its setters.
	 */
	static MessageHead head() {
		return new MessageHead(1, 2, 3, 4, 5, true, 100);
	}

	/**
	 * Point i has short id 50 + i, a random longitude in [-180, 180) and latitude in [-90, 90).
	 * Its time is (count - i) seconds before NOW, so the list runs oldest first and ends one
	 * second before NOW. Its SOS state is 0 for every third point and 2 otherwise, its SOS detail
	 * is i % 5 and its state is 0.
	 */
	static ArrayList<BeanPosition> points(int count, Random random) {
		ArrayList<BeanPosition> points = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			points.add(new BeanPosition(50 + i, random.nextDouble() * 360 - 180, random.nextDouble() * 180 - 90,
					NOW - (count - i) * 1000L, i % 3 == 0 ? 0 : 2, i % 5, 0));
		}
		return points;
	}

	@Test
	void positionReportComesBackWithHeadAndHandset() {
		ArrayList<BeanPosition> points = new ArrayList<>();
		points.add(new BeanPosition(7, 116.397128, 39.916527, NOW - 60000, 1, 2, 0));
		points.add(new BeanPosition(8, 116.397500, -39.917000, NOW, 2, 4, 3));
		CompressResult result = LibccInterface.compressPosition(head(),
				new DataPosition(new BeanHandset(116.5, 39.5, NOW - 5000), points));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		assertEquals(1, result.getMessageList().size());
		String message = result.getMessageList().get(0);
		MessageHead head = LibccInterface.uncompressMessageHead(message);
		// Alongside the values given to head(), the expected string holds order 1, package count 1
		// and current number 1 set during compression.
		assertEquals("1,2,3,1,4,5,true,1,1,100", head.getBdVersion() + "," + head.getProjectIndex() + ","
				+ head.getGroupingIndex() + "," + head.getOrder() + "," + head.getSourceType() + ","
				+ head.getTargetType() + "," + head.getIsNeedReply() + "," + head.getPackageNum() + ","
				+ head.getCurrentNum() + "," + head.getDataId());

		DataPosition back = LibccInterface.uncompressPosition(message);
		assertEquals(116.5, back.getBeanHandset().getX());
		assertEquals(39.5, back.getBeanHandset().getY());
		assertEquals(NOW - 5000, back.getBeanHandset().getTime());
		assertEquals(2, back.getPointList().size());
		BeanPosition second = back.getPointList().get(1);
		// The point was sent with short id 8 but comes back as 1, its index in the list; the split
		// test checks the same index rule for every point.
		assertEquals(1, second.getShortId());
		assertEquals(116.3975, second.getX(), POSITION_ERROR);
		assertEquals(-39.917, second.getY(), POSITION_ERROR);
		assertEquals(NOW, second.getTime());
		assertEquals(2, second.getSosState());
		assertEquals(4, second.getSosDetail());
		assertEquals(3, second.getState());
	}

	@Test
	void longListIsSplitOverNumberedMessagesWithTheHandsetOnTheFirstOnly() {
		// A fixed seed keeps the 60 random points the same on every run.
		ArrayList<BeanPosition> points = points(60, new Random(1));
		// A separate copy keeps the sent points in their original order to compare against what
		// comes back.
		ArrayList<BeanPosition> sent = new ArrayList<>(points);
		CompressResult result = LibccInterface.compressPosition(head(),
				new DataPosition(new BeanHandset(10, 20, NOW), points));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		int count = result.getMessageList().size();
		assertTrue(count > 1);
		int next = 0;
		for (int m = 0; m < count; m++) {
			String message = result.getMessageList().get(m);
			assertTrue(message.length() <= 2 * 78);
			MessageHead head = LibccInterface.uncompressMessageHead(message);
			assertEquals(count, head.getPackageNum());
			assertEquals(m + 1, head.getCurrentNum());
			// Data ids run on from the head's 100, one per message. The reply flag is set only on
			// the last message.
			assertEquals(100 + m, head.getDataId());
			assertEquals(m == count - 1, head.getIsNeedReply());
			DataPosition back = LibccInterface.uncompressPosition(message);
			assertEquals(m == 0, back.getBeanHandset() != null);
			for (BeanPosition point : back.getPointList()) {
				BeanPosition expected = sent.get(next);
				assertEquals(next++, point.getShortId());
				// Points with state 0 get the extra POSITION_ERROR margin on top of 1e-6. Every
				// point from points() has state 0.
				assertEquals(expected.getX(), point.getX(), 1e-6 + (expected.getState() == 0 ? POSITION_ERROR : 0));
				assertEquals(expected.getY(), point.getY(), 1e-6 + (expected.getState() == 0 ? POSITION_ERROR : 0));
				assertEquals(expected.getTime(), point.getTime());
				assertEquals(expected.getSosDetail(), point.getSosDetail());
			}
		}
		assertEquals(60, next);
	}

	@Test
	void missingHandsetGoesOutAs181AndComesBackNull() {
		ArrayList<BeanPosition> points = points(1, new Random(2));
		CompressResult result = LibccInterface.compressPosition(head(), new DataPosition(null, points));
		String message = result.getMessageList().get(0);

		// Characters 16 to 31 are read as two 8-digit hex fields, the handset x and y. With no
		// handset, each must hold 181000000, which is 181 degrees in micro-degrees.
		assertEquals(181000000, Integer.parseInt(message.substring(16, 24), 16));
		assertEquals(181000000, Integer.parseInt(message.substring(24, 32), 16));
		assertNull(LibccInterface.uncompressPosition(message).getBeanHandset());
	}

	@Test
	void pointOnlineAnHourOlderThanTheNewestGoesOutOfflineAtZeroWithTheNewestTime() {
		ArrayList<BeanPosition> points = new ArrayList<>();
		// Points are two hours, thirty minutes and zero before NOW. Only the first is over an hour
		// older than the newest, so only it comes back with state 1, coordinates 0, 0 and time
		// NOW.
		points.add(new BeanPosition(0, 50.123, 30.456, NOW - 2 * 3600 * 1000, 0, 0, 0));
		points.add(new BeanPosition(1, 50.124, 30.457, NOW - 1800 * 1000, 0, 0, 0));
		points.add(new BeanPosition(2, 50.125, 30.458, NOW, 0, 0, 0));
		CompressResult result = LibccInterface.compressPosition(head(), new DataPosition(null, points));

		ArrayList<BeanPosition> back = LibccInterface.uncompressPosition(result.getMessageList().get(0)).getPointList();
		assertEquals(1, back.get(0).getState());
		assertEquals(0.0, back.get(0).getX());
		assertEquals(0.0, back.get(0).getY());
		assertEquals(NOW, back.get(0).getTime());
		assertEquals(0, back.get(1).getState());
		assertEquals(50.124, back.get(1).getX(), POSITION_ERROR);
		assertEquals(NOW - 1800 * 1000, back.get(1).getTime());
	}

	@Test
	void emptyListGivesOneMessageWithOnlyTheHandset() {
		// Even with no points, one message is expected, carrying just the handset.
		CompressResult result = LibccInterface.compressPosition(head(),
				new DataPosition(new BeanHandset(1.5, 2.5, NOW), new ArrayList<>()));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		assertEquals(1, result.getMessageList().size());
		DataPosition back = LibccInterface.uncompressPosition(result.getMessageList().get(0));
		assertEquals(1.5, back.getBeanHandset().getX());
		assertEquals(0, back.getPointList().size());
	}

	@Test
	void errorsOfTheHeadAndTheSplitAreReported() {
		// 400 points are expected to be too long. A version of 16 is refused. A data id of 0xFFFF
		// is refused when 60 points need more than one message.
		assertEquals(CodeErr.OVERLENGTH, LibccInterface.compressPosition(head(),
				new DataPosition(null, points(400, new Random(3)))).getErrCode());
		MessageHead badVersion = head();
		badVersion.setBdVersion(16);
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressPosition(badVersion,
				new DataPosition(null, points(3, new Random(4)))).getErrCode());
		MessageHead badDataId = head();
		badDataId.setDataId(0xFFFF);
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressPosition(badDataId,
				new DataPosition(null, points(60, new Random(5)))).getErrCode());
	}

	@Test
	void truncatedMessageReadsAsNull() {
		String message = LibccInterface.compressPosition(head(),
				new DataPosition(null, points(5, new Random(6)))).getMessageList().get(0);

		// Dropping ten characters makes the position decode to null. The head needs 16 characters:
		// 14 gives null and 16 decodes.
		assertNull(LibccInterface.uncompressPosition(message.substring(0, message.length() - 10)));
		assertNull(LibccInterface.uncompressMessageHead(message.substring(0, 14)));
		assertNotNull(LibccInterface.uncompressMessageHead(message.substring(0, 16)));
	}

	@Test
	void textMessageComesBack() {
		// Text messages take no MessageHead: version, indexes and data id travel inside
		// DataMessage. 0x12, 0x34 and 0xBEEF come back as 18, 52 and 48879.
		CompressResult result = LibccInterface.compressMessage(new DataMessage(2, 0x12, 0x34, 0xBEEF, NOW, "FIRE AT GATE 3"));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		DataMessage back = LibccInterface.uncompressMessage(result.getMessageList().get(0));
		assertEquals("2,18,52,48879," + NOW + ",FIRE AT GATE 3", back.getBdVersion() + "," + back.getProjectIndex() + ","
				+ back.getGroupingIndex() + "," + back.getDataId() + "," + back.getTime() + "," + back.getMessage());
	}

	@Test
	void textMessageWithAFieldOutOfRangeIsRefused() {
		// A version of 16 and a data id of 0x10000 are refused, and a four-character string is too
		// short to decode.
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressMessage(new DataMessage(16, 0, 0, 0, NOW, "X")).getErrCode());
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressMessage(new DataMessage(0, 0, 0, 0x10000, NOW, "X")).getErrCode());
		assertNull(LibccInterface.uncompressMessage("0123"));
	}

	@Test
	void bindingListGivesEmptyResults() {
		// Binding lists are expected to compress to error code 0 with a null message list, and to
		// decode any input to a non-null empty object.
		CompressResult result = LibccInterface.compressBindingList(head(), new DataBindingList());

		assertEquals(0, result.getErrCode());
		assertNull(result.getMessageList());
		assertNotNull(LibccInterface.uncompressBindingList("00"));
	}
}
