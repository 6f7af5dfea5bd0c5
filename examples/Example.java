/*
 * Builds five position points a minute apart plus a handset fix, packs them with a message head
 * into one or more message strings and prints the result. Only when the error code is 1 does it go
 * on to decode and print each message's head and position data.
 */
import com.fenbevio.libcc.BeanHandset;
import com.fenbevio.libcc.BeanPosition;
import com.fenbevio.libcc.CompressResult;
import com.fenbevio.libcc.DataPosition;
import com.fenbevio.libcc.LibccInterface;
import com.fenbevio.libcc.MessageHead;

import java.util.ArrayList;

/**
 * Packs a position report of a few points with a handset position into BeiDou messages,
 * then reads each message back.
 */
public class Example {
	public static void main(String[] args) {
		// Integer division drops the milliseconds, so 1234567 ms becomes 1234000 ms.
		long now = System.currentTimeMillis() / 1000 * 1000;
		ArrayList<BeanPosition> points = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			points.add(new BeanPosition(i, 116.397128 + i * 0.0003, 39.916527 + i * 0.0002, now - (5 - i) * 60000, 0, 0, 0));
		}
		DataPosition position = new DataPosition(new BeanHandset(116.3975, 39.9168, now), points);
		MessageHead head = new MessageHead(0, 1, 2, 3, 4, false, 100);

		CompressResult result = LibccInterface.compressPosition(head, position);
		result.print();
		if (result.getErrCode() != 1) {
			return;
		}
		for (String message : result.getMessageList()) {
			LibccInterface.uncompressMessageHead(message).print();
			LibccInterface.uncompressPosition(message).print();
		}
	}
}
