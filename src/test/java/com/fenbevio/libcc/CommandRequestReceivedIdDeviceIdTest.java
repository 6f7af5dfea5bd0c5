/*
 * Round-trip tests for command, fire situation request, received-id upload and download, and
 * device id messages. Each test builds a data object and compresses it with the shared head() from
 * PositionTest. It then checks the error code and the order read back from the message head, and
 * decodes the message to compare its fields with what was sent. The error tests expect oversized
 * or out-of-range input to give an error code, and a shortened message to decode as null.
 */
package com.fenbevio.libcc;

import static com.fenbevio.libcc.PositionTest.NOW;
import static com.fenbevio.libcc.PositionTest.head;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/** Command, fire situation request, received ids and device id messages through LibccInterface. */
class CommandRequestReceivedIdDeviceIdTest {
	/**
	 * Gives true, false, true repeating: index i is false only when i % 3 == 1, so count 4 gives
	 * true, false, true, true. The uneven pattern lets a shifted or dropped flag show up in the
	 * comparison.
	 */
	static ArrayList<Boolean> flags(int count) {
		ArrayList<Boolean> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			list.add(i % 3 != 1);
		}
		return list;
	}

	@Test
	void commandComesBack() {
		CompressResult result = LibccInterface.compressCommand(head(), new DataCommand(NOW, 17, 65535, flags(10)));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		assertEquals(1, result.getMessageList().size());
		assertEquals(CodeOrder.COMMAND, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataCommand back = LibccInterface.uncompressCommand(result.getMessageList().get(0));
		assertEquals(NOW, back.getTime());
		assertEquals(17, back.getCmd());
		assertEquals(65535, back.getRcvDevice());
		// ArrayList.equals compares element by element, so the flags must come back with the same
		// length and in the same order.
		assertEquals(flags(10), back.getSendList());
	}

	@Test
	void commandErrors() {
		// 600 flags are expected to be too long for a message, and command 256 is expected to be
		// out of range where 17 and 7 pass.
		assertEquals(CodeErr.OVERLENGTH, LibccInterface.compressCommand(head(), new DataCommand(NOW, 7, 1, flags(600))).getErrCode());
		assertEquals(CodeErr.PARAMETER_ERR, LibccInterface.compressCommand(head(), new DataCommand(NOW, 256, 1, flags(3))).getErrCode());
		String message = LibccInterface.compressCommand(head(), new DataCommand(NOW, 7, 1, flags(40))).getMessageList().get(0);
		// Cutting the last four characters must make decoding return null rather than a partly
		// filled command.
		assertNull(LibccInterface.uncompressCommand(message.substring(0, message.length() - 4)));
	}

	@Test
	void fireSituationRequestComesBack() {
		ArrayList<BeanFireSituationRequest> requests = new ArrayList<>();
		// A negative latitude and the largest 65535 radius check the sign and the top of the
		// radius field.
		requests.add(new BeanFireSituationRequest(116.5, -39.25, 500, CodeFireSituationRequest.FIRE_POINT));
		requests.add(new BeanFireSituationRequest(-179.75, 89.5, 65535, CodeFireSituationRequest.RAIL));
		CompressResult result = LibccInterface.compressFireSituationRequest(head(), new DataFireSituationRequest(NOW, requests));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		DataFireSituationRequest back = LibccInterface.uncompressFireSituationRequest(result.getMessageList().get(0));
		assertEquals(NOW, back.getTime());
		assertEquals(2, back.getRequestList().size());
		BeanFireSituationRequest second = back.getRequestList().get(1);
		// Joining the fields into one string compares them all in a single assertion; 3 is the
		// value the test expects for CodeFireSituationRequest.RAIL.
		assertEquals("-179.75,89.5,65535,3", second.getX() + "," + second.getY() + "," + second.getRadius() + ","
				+ second.getRequestType());
		assertEquals(116.5, back.getRequestList().get(0).getX());
		assertEquals(CodeFireSituationRequest.FIRE_POINT, back.getRequestList().get(0).getRequestType());
	}

	@Test
	void receivedIdsUploadComeBack() {
		CompressResult result = LibccInterface.compressReceivedIdUpload(head(), new DataReceivedId(3, 65535, 17, flags(25)));

		assertEquals(CodeOrder.RECEIVED_ID_UPLOAD, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataReceivedId back = LibccInterface.uncompressReceivedIdUpload(result.getMessageList().get(0));
		// 65535 as the max sent id checks the top of that field.
		assertEquals("3,65535,17", back.getMinSentId() + "," + back.getMaxSentId() + "," + back.getStartId());
		assertEquals(flags(25), back.getIsReceivedList());
	}

	@Test
	void receivedIdsDownloadComeBack() {
		CompressResult result = LibccInterface.compressReceivedIdDownload(head(), new DataReceivedId(0, 9, 4, flags(6)));

		assertEquals(CodeOrder.RECEIVED_ID_DOWNLOAD, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataReceivedId back = LibccInterface.uncompressReceivedIdDownload(result.getMessageList().get(0));
		assertEquals("0,9,4", back.getMinSentId() + "," + back.getMaxSentId() + "," + back.getStartId());
		assertEquals(flags(6), back.getIsReceivedList());
	}

	@Test
	void deviceIdComesBack() {
		// The id is free text with a hyphen and must come back character for character.
		CompressResult result = LibccInterface.compressDeviceid(head(), new DataDeviceId(NOW, "BD-860123456789"));

		assertEquals(CodeErr.SUCCEED, result.getErrCode());
		assertEquals(CodeOrder.DEVICE_ID, LibccInterface.uncompressMessageHead(result.getMessageList().get(0)).getOrder());
		DataDeviceId back = LibccInterface.uncompressDeviceid(result.getMessageList().get(0));
		assertEquals(NOW, back.getTime());
		assertEquals("BD-860123456789", back.getId());
	}
}
