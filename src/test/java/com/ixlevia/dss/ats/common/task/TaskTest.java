/*
 * Checks two task rules without touching the database: the phase setTaskPhase gives each kind of
 * task, and how Task.getExistPTask picks a device's task from a map. The in helper builds
 * ProduceTasks that differ only in id and device.
 */
package com.ixlevia.dss.ats.common.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

public class TaskTest {

	private static final byte B = 1;

	private static ProduceTask in(long id, byte devId) {
		return new ProduceTask(id, "J" + id, "1", "W-000148", "P", "PNO", "A", 1, B, "WH", "CA", B, "", B, B, B, "CS", B,
				B, B, devId);
	}

	/** the phase a task enters when it is sent follows its type: in 4, out 2, relocation 2, cross-chain 3 */
	@Test
	public void taskTypeDecidesThePhase() {
		// The expected string pairs each task's taskType with its phase, in array order. The
		// second OutTask, built with a trailing 4, must report type 4 and phase 3; the TrayTask
		// must report type 2 and phase 2.
		Task[] tasks = { in(1, B),
				new OutTask(2, "J2", "2", "T", "P", "PNO", "A", 1.0, "WH", "CA", B, "CS", B, B, B, "", B, B, B, B),
				new BackTask(3, "J3", "3", "T", "P", "PNO", "A", 1, "WH", "CA", B, "CS", B, B, B, "CS2", B, B, B, B, 3),
				new OutTask(4, "J4", "4", "T", "P", "PNO", "A", 1, "WH", "CA", B, "CS", B, B, B, "CS2", B, B, B, B, 4),
				new TrayTask(5, "J5", "2", "T", "P", "PNO", "A", 1, "WH", "CA", B, "CS", B, B, B, "", B, B, B, B) };
		StringBuilder phases = new StringBuilder();
		for (Task t : tasks) {
			t.setTaskPhase();
			phases.append(t.taskType).append(':').append(t.phase).append(' ');
		}
		assertEquals("1:4 2:2 3:2 4:3 2:2 ", phases.toString());
	}

	/** the existing task of a device is its inbound task in phase 1 */
	@Test
	public void existingTaskIsTheDevicesInboundTaskInPhaseOne() {
		HashMap<Long, Task> hsTask = new HashMap<Long, Task>();
		ProduceTask waiting = in(11, (byte) 2), running = in(12, (byte) 2), other = in(13, (byte) 3);
		running.phase = 1;
		other.phase = 1;
		hsTask.put(11L, waiting);
		hsTask.put(12L, running);
		hsTask.put(13L, other);
		// Task 11 is passed over because its phase was not set to 1, and task 13 because it
		// belongs to device 3. Device 4 has no task, so the lookup gives null.
		assertSame(running, Task.getExistPTask(hsTask, (byte) 2));
		assertNull(Task.getExistPTask(hsTask, (byte) 4));
	}
}
