/*
 * Maps a tunnel id, or in getInConveyerId a sequence number, to the id of a related conveyer,
 * platoon or column through fixed chains of comparisons. Each method returns -1 when the input has
 * no entry; getOutCvyPlatoonFromTunnelId returns the text "-1" instead. Callers must test for that
 * before using the result. The class keeps no state and is abstract only by declaration, so a
 * subclass provides the instance and may override any table.
 */
package com.ixlevia.dss.ats.common.deviceprop;

public  abstract class DeviceRelation implements IDeviceRelation {
	@Override
	public byte getBackCvyIdFromTunnelId(byte TunnelId) {
		// Literals 03 to 07 are octal but equal 3 to 7. 8 is written in decimal because 08 is not
		// a valid octal literal. Tunnels 3..8 map to the same number, so 5 returns 5.
		if (TunnelId == 03) {
			return 03;
		}
		if (TunnelId == 04) {
			return 04;
		}
		if (TunnelId == 05) {
			return 05;
		}
		if (TunnelId == 06) {
			return 06;
		}
		if (TunnelId == 07) {
			return 07;
		}
		if (TunnelId == 8) {
			return 8;
		}else{
			return -1;
		}
	}

	/*
	 * 得到指定巷道出口割包机板架号
	 */
	@Override
	public byte getOutHLPlatoonFromTunnelId(byte TunnelId) {
		// Tunnels 3..8 give 6, 8, 10, 11, 13, 15. Tunnel 6 gives 11 here but 12 in
		// getInTrayPlatoonIdFromTunnelId.
		if (TunnelId == 03) {
			return 6;
		}
		if (TunnelId == 04) {
			return 8;
		}
		if (TunnelId == 05) {
			return 10;
		}
		if (TunnelId == 06) {
			return 11;
		}
		if (TunnelId == 07) {
			return 13;
		}
		if (TunnelId == 8) {
			return 15;
		}else{
			return -1;
		}
	}

	/**
	 * 从指定巷道Id得到该巷道空托盘入口工位Id
	 */
	@Override
	public byte getInTrayPlatoonIdFromTunnelId(byte TunnelId) {
		// The result is twice the tunnel id for 3..8, so 7 gives 14.
		if (TunnelId == 03) {
			return 6;
		}
		if (TunnelId == 04) {
			return 8;
		}
		if (TunnelId == 05) {
			return 10;
		}
		if (TunnelId == 06) {
			return 12;
		}
		if (TunnelId == 07) {
			return 14;
		}
		if (TunnelId == 8) {
			return 16;
		}else{
		return -1;
		}
	}

	/*
	 * 从指定巷道数得到本列Id
	 */
	@Override
	public byte getTunnelIdFromRow(byte TunnelId) {
		// Accepts 1..10 and gives 2, 3, 5, 7, 9, 11, 13, 15, 18, 19. For 3..8 this is 2×id−1, so 4
		// gives 7.
		if (TunnelId == 01) {
			return 2;
		}
		if (TunnelId == 02) {
			return 3;
		}
		if (TunnelId == 03) {
			return 5;
		}
		if (TunnelId == 04) {
			return 7;
		}
		if (TunnelId == 05) {
			return 9;
		}
		if (TunnelId == 06) {
			return 11;
		}
		if (TunnelId == 07) {
			return 13;
		}
		if (TunnelId == 8) {
			return 15;
		}
		if (TunnelId == 9) {
			return 18;
		}
		if (TunnelId == 10) {
			return 19;
		}else{
			return -1;
		}
	}

	/*
	 * 从巷道得到对应托盘编码
	 */
	@Override
	public byte getTrayConveyerIdFromTunnelId(byte TunnelId) {
		// Identity mapping for tunnels 3..8. Tunnels 1, 2, 9 and 10 give -1.
		if (TunnelId == 03) {
			return 03;
		}
		if (TunnelId == 04) {
			return 04;
		}
		if (TunnelId == 05) {
			return 05;
		}
		if (TunnelId == 06) {
			return 06;
		}
		if (TunnelId == 07) {
			return 07;
		}
		if (TunnelId == 8) {
			return 8;
		}else{
			return -1;
		}
	}

	/*
	 * 从巷道得到出库输送机Id
	 */
	@Override
	public byte getOutCvyIdFromTunnelId(byte TunnelId) {
		// Identity mapping for 1..10. Zero or a negative byte gives -1.
		if (TunnelId == 01) {
			return 1;
		}
		if (TunnelId == 02) {
			return 2;
		} 
		if (TunnelId == 03) {
			return 3;
		}
		if (TunnelId == 04) {
			return 4;
		}
		if (TunnelId == 05) {
			return 5;
		}
		if (TunnelId == 06) {
			return 6;
		}
		if (TunnelId == 07) {
			return 7;
		}
		if (TunnelId == 8) {
			return 8;
		}
		if (TunnelId == 9) {
			return 9;
		}
		if (TunnelId == 10) {
			return 10;
		}else{
			return -1;
		}
	}

	/*
	 * 得到切割包机板架号
	 */
	@Override
	public byte getOutPlatoonIdFromTunnelId(byte TunnelId) {
		// Same as getTunnelIdFromRow, except that tunnels 6, 7 and 8 give 12, 14 and 16 instead of
		// 11, 13 and 15.
		if (TunnelId == 01) {
			return 2;
		}
		if (TunnelId == 02) {
			return 3;
		}
		if (TunnelId == 03) {
			return 5;
		}
		if (TunnelId == 04) {
			return 7;
		}
		if (TunnelId == 05) {
			return 9;
		}
		if (TunnelId == 06) {
			return 12;
		}
		if (TunnelId == 07) {
			return 14;
		}
		if (TunnelId == 8) {
			return 16;
		}
		if (TunnelId == 9) {
			return 18;
		}
		if (TunnelId == 10) {
			return 19;
		}else{
			return -1;
		}
	}

	/*
	 * 从巷道得到对应入库输送机板架号
	 */
	@Override
	public byte getInConveyerIdFromTunnelId(byte TunnelId) {
		// Gives 1, 2, 4, 6, 8, 10, 12, 14, 16, 17 for 1..10. For 3..9 this is 2×(id−1), so 5 gives
		// 8.
		if (TunnelId == 01) {
			return 1;
		}
		if (TunnelId == 02) {
			return 2;
		}
		if (TunnelId == 03) {
			return 4;
		}
		if (TunnelId == 04) {
			return 6;
		}
		if (TunnelId == 05) {
			return 8;
		}
		if (TunnelId == 06) {
			return 10;
		}
		if (TunnelId == 07) {
			return 12;
		}
		if (TunnelId == 8) {
			return 14;
		}
		if (TunnelId == 9) {
			return 16;
		}
		if (TunnelId == 10) {
			return 17;
		}
		return -1;
	}

	@Override
	public String getOutCvyPlatoonFromTunnelId(byte TunnelId) {
		// Two-digit text form of getOutPlatoonIdFromTunnelId, so 1 gives "02" and 6 gives "12". An
		// unknown id gives the text "-1".
		if (TunnelId == 01) {
			return "02";
		}
		if (TunnelId == 02) {
			return "03";
		}
		if (TunnelId == 03) {
			return "05";
		}
		if (TunnelId == 04) {
			return "07";
		}
		if (TunnelId == 05) {
			return "09";
		}
		if (TunnelId == 06) {
			return "12";
		}
		if (TunnelId == 07) {
			return "14";
		}
		if (TunnelId == 8) {
			return "16";
		}
		if (TunnelId == 9) {
			return "18";
		}
		if (TunnelId == 10) {
			return "19";
		}
		return "-1";
	}

	/**
	 * 得到空托盘巷道列存取机Id
	 */
	@Override
	public byte getTrayColumnIdFromTunnelId(byte TunnelId) {
		// 05 and 07 are octal literals for 5 and 7. The results for 3..8 are 2×id−1, matching
		// getTunnelIdFromRow on that range.
		if (TunnelId == 03) {
			return 05;
		}
		if (TunnelId == 04) {
			return 07;
		}
		if (TunnelId == 05) {
			return 9;
		}
		if (TunnelId == 06) {
			return 11;
		}
		if (TunnelId == 07) {
			return 13;
		}
		if (TunnelId == 8) {
			return 15;
		}else{
			return -1;
		}
	}

	@Override
	public byte getInConveyerId(byte snumber) {
		// Maps 1..10 to 3, 6, 8, 10, 12, 15, 16, 9, 1, 17. The order is not monotonic (8 gives 9
		// and 9 gives 1), so no formula reproduces it.
		if (snumber == 1) {
			return 3;
		}
		if (snumber == 2) {
			return 6;
		}
		if (snumber == 3) {
			return 8;
		}
		if (snumber == 4) {
			return 10;
		}
		if (snumber == 5) {
			return 12;
		}
		if (snumber == 6) {
			return 15;
		}
		if (snumber == 7) {
			return 16;
		}
		if (snumber == 8) {
			return 9;
		}
		if (snumber == 9) {
			return 1;
		}
		if (snumber == 10){
			return 17;
			}else{
		return -1;}
	}
}
