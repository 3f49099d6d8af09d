/*
 * Checks the crane, robot and car command classes two ways. It runs their main methods and
 * compares what they print, and it checks the checksum field each constructor computes from its
 * task number and fields.
 */
package com.ixlevia.dss.ats.common.command;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CommandTest {

	/**
	 * Swaps System.out for a buffer and restores it in finally, even if main throws. Runs of
	 * whitespace are collapsed so multi-line output compares as one line.
	 */
	private static String printed(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString().trim().replaceAll("\\s+", " ");
	}

	@Test
	public void mainsPrintTheirWorkedExamples() {
		assertEquals("164 415", printed(() -> CraneCommand.main(new String[0])));
		assertEquals("572", printed(() -> RobotCommand.main(new String[0])));
	}

	/** each checksum on a second input: task-number bytes + the command's fields (+ 1 where the formula says) */
	@Test
	public void checksumsAddTaskNumberBytesAndFields() {
		// 0x51234 splits into the bytes 0x05, 0x12 and 0x34, and the checksum is their sum.
		assertEquals(0x12 + 0x34 + 0x5, CarCommand.getJYMTaskNo(0x51234));
		CraneCommand kind = new CraneCommand(0x1234, "J1", (byte) 1, "", (byte) 1, (byte) 2, (byte) 3, "", (byte) 4,
				(byte) 5, (byte) 6, (byte) 2);
		assertEquals(0x12 + 0x34 + 2 + 4 + 5 + 6 + 1, kind.iJSJYM);
		CraneCommand pointToPoint = new CraneCommand(0x1234, "J1", (byte) 1, "", (byte) 1, (byte) 2, (byte) 3, "",
				(byte) 4, (byte) 5, (byte) 6);
		assertEquals(0x12 + 0x34 + 1 + 2 + 3 + 4 + 5 + 6 + 1, pointToPoint.iJSJYM);

		CarCommand car = new CarCommand(300, "J2", (byte) 1, (byte) 2, (byte) 3, (byte) 4, "W-00", "0148");
		// Task 300 is 0x012C, giving bytes 0x01 and 0x2C. Each string field adds the char codes of
		// its characters.
		assertEquals(0x01 + 0x2C + 2 + 3 + 4 + ('W' + '-' + '0' + '0') + ('0' + '1' + '4' + '8') + 1, car.iJSJYM);
		assertEquals("1462579248", car.strJSTMSJ1);
		assertEquals("808531000", car.strJSTMSJ2);
		assertEquals(0x01 + 0x2C + 2 + 3 + 4 + 1, new CarCommand(300, "J2", (byte) 1, (byte) 2, (byte) 3, (byte) 4).iJSJYM);

		RobotCommand robot = new RobotCommand(300, "J3", (byte) 1, "A-01", "0002", (byte) 7);
		// The robot checksum has no trailing + 1. strTPTM is the two code strings joined.
		assertEquals(('A' + '-' + '0' + '1') + ('0' + '0' + '0' + '2') + 0x01 + 0x2C + 7, robot.iJSJYM);
		assertEquals("A-010002", robot.strTPTM);
	}
}
