-- wmsdssconfig/schema.sql : every table of the warehouse control system (MariaDB)

CREATE DATABASE IF NOT EXISTS wcs CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
USE wcs;

-- ===================================================================== entity tables (Hibernate + raw SQL)

CREATE TABLE tbwarehouse (  -- MNWarehouse
  warehouseid VARCHAR(32) NOT NULL,  -- = warehouseno (the constructor sets both)
  warehouseno VARCHAR(32), typecode VARCHAR(32), warehousename VARCHAR(100), address VARCHAR(200),
  mgrman VARCHAR(50), linkman VARCHAR(50), linktel VARCHAR(50), handset VARCHAR(50),
  iscurrent VARCHAR(1),  -- '1' = the current warehouse (exactly one row)
  remark VARCHAR(200), outid VARCHAR(32),
  PRIMARY KEY (warehouseid)
);

CREATE TABLE tbcargoarea (  -- CargoArea (one cargo area = one crane tunnel)
  cargoareaid VARCHAR(32) NOT NULL,  -- = cargoareano, e.g. '001001'
  cargoareano VARCHAR(32), cargoareaname VARCHAR(100), remark VARCHAR(200), warehouseid VARCHAR(32),
  inlock VARCHAR(1) DEFAULT 'N', outlock VARCHAR(1) DEFAULT 'N',
  PRIMARY KEY (cargoareaid),
  KEY ix_ca_wh (warehouseid)
);

CREATE TABLE tbcargospace (  -- CargoSpace
  cargospaceid VARCHAR(32) NOT NULL,  -- 12 chars: area(6)+platoon(2)+column(2)+floor(2), e.g. '001001010203'
  cargospaceno VARCHAR(32), cargospacename VARCHAR(100), traycode VARCHAR(32), intime VARCHAR(20),
  status VARCHAR(20), platoon INT NOT NULL DEFAULT 0,
  columnno INT NOT NULL DEFAULT 0,  -- m_iColumn (`column` is a reserved word)
  floor INT NOT NULL DEFAULT 0, remark VARCHAR(200), cargoareaid VARCHAR(32), warehouseid VARCHAR(32),
  PRIMARY KEY (cargospaceid),
  KEY ix_cs_ca (cargoareaid),
  KEY ix_cs_wh (warehouseid)
);

CREATE TABLE tbcargospacestorage (  -- raw SQL only: deleted together with its cargo space; no entity
  cargospaceid VARCHAR(32) NOT NULL,
  KEY ix_css_cs (cargospaceid)
);

CREATE TABLE tbcsproduct (  -- CsProductInfo: the stock held by one cargo space
  csproductid VARCHAR(32) NOT NULL,
  cargospaceid VARCHAR(32) NOT NULL,  -- exactly one row per cargo space
  warehouseid VARCHAR(32), cargoareaid VARCHAR(32), traycode VARCHAR(32), sstatus VARCHAR(10),
  mstatus VARCHAR(10), productname VARCHAR(100), productno VARCHAR(32), printdate VARCHAR(20),
  pnum INT NOT NULL DEFAULT 0, checkpnum INT NOT NULL DEFAULT 0, batchid VARCHAR(32),
  batch VARCHAR(64), remark VARCHAR(200), punit VARCHAR(20), indate VARCHAR(20),
  csstatus VARCHAR(1) NOT NULL DEFAULT '1',  -- 0 disabled, 1 free, 2 occupied (3 also counted)
  jobnumber VARCHAR(32), cansno VARCHAR(32), paperno VARCHAR(32), opmanid VARCHAR(32),
  intype VARCHAR(10), jobid VARCHAR(32), inlock VARCHAR(1) NOT NULL DEFAULT 'N',
  outlock VARCHAR(1) NOT NULL DEFAULT 'N',
  PRIMARY KEY (csproductid),
  UNIQUE KEY ux_csp_cs (cargospaceid),
  KEY ix_csp_ca (cargoareaid)
);

CREATE TABLE tbjob (  -- MNJob
  job_id VARCHAR(32) NOT NULL,
  status VARCHAR(2),  -- 1 not executed, 2 waiting, 3 executing, 4 finished, 5 voided
  priority INT NOT NULL DEFAULT 0, job_type VARCHAR(10), create_time VARCHAR(20),
  start_time VARCHAR(20), finish_time VARCHAR(20), in_out_id VARCHAR(32), in_out_detail_id VARCHAR(32),
  shift_id VARCHAR(32), warehouse_id VARCHAR(32), cargo_area_id VARCHAR(32),
  cargo_space_id VARCHAR(32),
  snumber VARCHAR(10),  -- line number
  tray_code VARCHAR(32),
  in_out_type VARCHAR(2),  -- 1 in, 2 out, 3 back-flow
  job_pos VARCHAR(2),  -- 1 at the line, 2 at a cargo space
  is_account VARCHAR(1), subject VARCHAR(32), on_line_type VARCHAR(2), op_man_id VARCHAR(32),
  sjob_id VARCHAR(32), wrong_msg VARCHAR(200), wrong_flag VARCHAR(2), task_no VARCHAR(10),
  vehicle_no VARCHAR(32), vehicle_pos VARCHAR(32), sale_no VARCHAR(32),
  PRIMARY KEY (job_id),
  KEY ix_job_task (task_no),
  KEY ix_job_ca (cargo_area_id)
);

CREATE TABLE tbjobdetail (  -- MNJobDetail
  job_detail_id VARCHAR(32) NOT NULL,  -- uuid.hex
  job_id VARCHAR(32), jobno VARCHAR(32), s_cargospace_id VARCHAR(32), s_cargospace_no VARCHAR(32),
  s_cargoarea_id VARCHAR(32), s_cargoarea_no VARCHAR(32), s_platoon INT NOT NULL DEFAULT 0,
  s_column INT NOT NULL DEFAULT 0, s_floor INT NOT NULL DEFAULT 0, t_cargospace_id VARCHAR(32),
  t_cargospace_no VARCHAR(32), t_cargoarea_id VARCHAR(32), t_cargoarea_no VARCHAR(32),
  t_platoon INT NOT NULL DEFAULT 0, t_column INT NOT NULL DEFAULT 0, t_floor INT NOT NULL DEFAULT 0,
  product_no VARCHAR(32), product_name VARCHAR(100), job_num INT NOT NULL DEFAULT 0,
  remark VARCHAR(200), sstatus VARCHAR(10), mstatus VARCHAR(10), print_date VARCHAR(20),
  codewheel VARCHAR(32), batch_id VARCHAR(32), batch VARCHAR(64), assignnum INT NOT NULL DEFAULT 0,
  punit VARCHAR(20), cansno VARCHAR(32),
  PRIMARY KEY (job_detail_id),
  KEY ix_jd_job (job_id)
);

CREATE TABLE tbtask (  -- raw SQL only. EXACTLY these 26 columns in this order:
  taskid BIGINT NOT NULL,  -- saveTask inserts "values(...)" without a column list
  jobid VARCHAR(32) NOT NULL, jobtype VARCHAR(10),
  tasktype INT,  -- 1 in, 2 out, 3 relocate, 4 cross-chain move
  trayCode VARCHAR(32),
  pnumber VARCHAR(32),  -- always written as the literal ' '
  pno VARCHAR(32), batch VARCHAR(64), pnum DOUBLE, warehouseid VARCHAR(32), csareaId VARCHAR(32),
  tunnelId TINYINT, scargoSpaceId VARCHAR(32), sPlatoon TINYINT, sColumn TINYINT, sFloor TINYINT,
  ecargoSpaceId VARCHAR(32), ePlatoon TINYINT, eColumn TINYINT, eFloor TINYINT,
  status INT,  -- 0 not run, 1 run but must return, 2 done
  phase INT,
  createDate VARCHAR(10),  -- 'yyyy-MM-dd'
  createTime VARCHAR(20), startTime VARCHAR(20), finishTime VARCHAR(20),
  PRIMARY KEY (taskid, jobid),  -- task numbers wrap (30000 -> 101); reads use jobid and taskid
  KEY ix_task_job (jobid)
);

CREATE TABLE tbtaskno (  -- one-row counter of AllocateCargospace.getTaskNo
  taskno BIGINT NOT NULL
);

CREATE TABLE tbpackage (  -- Tbpackage
  package_id VARCHAR(32) NOT NULL, product_id VARCHAR(32), pt_id VARCHAR(32), pk_namespec VARCHAR(50),
  pk_number VARCHAR(32), pk_name VARCHAR(100), pk_spec VARCHAR(100), pk_material VARCHAR(50),
  pk_unit VARCHAR(20), capacity INT NOT NULL DEFAULT 0, coefficient FLOAT NOT NULL DEFAULT 0,
  weight_coef FLOAT NOT NULL DEFAULT 0, validity INT NOT NULL DEFAULT 0, validity_unit VARCHAR(10),
  early_warning INT NOT NULL DEFAULT 0, ewunit VARCHAR(10), temperature VARCHAR(50), taste VARCHAR(50),
  salearea VARCHAR(100), salespromotion VARCHAR(200), detail_spec VARCHAR(200),
  unitprice FLOAT NOT NULL DEFAULT 0, minstorage INT NOT NULL DEFAULT 0,
  maxstorage INT NOT NULL DEFAULT 0, standard_type VARCHAR(32), use_flag VARCHAR(2),
  package_code VARCHAR(32),
  special_flag VARCHAR(1),  -- 'Y' = the special package
  out_id VARCHAR(32), pro1 VARCHAR(100), pro2 VARCHAR(100), remark VARCHAR(200),
  PRIMARY KEY (package_id)
);

CREATE TABLE tbshift (  -- Shift
  shift_id VARCHAR(32) NOT NULL, shift_name VARCHAR(50), day_night VARCHAR(2), three_num VARCHAR(2),
  shift_date VARCHAR(20), in_out_type VARCHAR(2), op_man_id VARCHAR(32),
  is_current VARCHAR(1),  -- 'Y' = current shift of that in_out_type
  is_accept VARCHAR(1), accept_time VARCHAR(20), is_over VARCHAR(1), over_time VARCHAR(20),
  is_affirm VARCHAR(1), affirm_time VARCHAR(20), is_last VARCHAR(1), pre_shift_id VARCHAR(32),
  PRIMARY KEY (shift_id)
);

CREATE TABLE tbdjtype (  -- DJType (document kinds)
  djtypeid VARCHAR(32) NOT NULL, inouttype VARCHAR(2), djname VARCHAR(50), djvalue VARCHAR(32),
  isup VARCHAR(1), outid VARCHAR(32), hiscustomerid VARCHAR(32), departmentid VARCHAR(32),
  PRIMARY KEY (djtypeid)
);

CREATE TABLE tblineplan (  -- LinePlan
  lineplanid VARCHAR(32) NOT NULL, lineid VARCHAR(32), iscurrent VARCHAR(1), createtime VARCHAR(20),
  batchid VARCHAR(32), packageid VARCHAR(32), isvalid VARCHAR(1),
  PRIMARY KEY (lineplanid)
);

CREATE TABLE tbneedcheck (  -- NeedCheck
  needcheckid VARCHAR(32) NOT NULL, jobid VARCHAR(32), checktype VARCHAR(2), cargospaceid VARCHAR(32),
  createtime VARCHAR(20), doflag VARCHAR(1),
  PRIMARY KEY (needcheckid)
);

CREATE TABLE tbdvdetail (  -- MNDVDetail (outbound-order line)
  dvdetailid VARCHAR(32) NOT NULL, productno VARCHAR(32), productname VARCHAR(100), punit VARCHAR(20),
  pnum INT NOT NULL DEFAULT 0, assignnum INT NOT NULL DEFAULT 0, finishnum INT NOT NULL DEFAULT 0,
  sstatus VARCHAR(10), mstatus VARCHAR(10), batch VARCHAR(64), remark VARCHAR(200),
  warehouseoutid VARCHAR(32), warehouseoutno VARCHAR(32), cargoareaid VARCHAR(32),
  cargoareano VARCHAR(32), cargospaceid VARCHAR(32), cargospaceno VARCHAR(32),
  salenum INT NOT NULL DEFAULT 0, fbflag VARCHAR(2), traycode VARCHAR(32), printdate VARCHAR(20),
  PRIMARY KEY (dvdetailid),
  KEY ix_dv_out (warehouseoutid)
);

CREATE TABLE tbdevice (  -- DeviceInfo (com.ixlevia.dss.ats.common.entity.DeviceInfo)
  deviceid VARCHAR(32) NOT NULL, deviceno VARCHAR(32), devicename VARCHAR(100), shortdesc VARCHAR(50),
  devicetype VARCHAR(10),  -- the device tab groups by this column
  subtype VARCHAR(10),
  devicestatus VARCHAR(10),  -- device tab: 2/3/4/5 = idle empty/idle loaded/running/alarm
  runstatus VARCHAR(10), workmode VARCHAR(10), opmode VARCHAR(10), currpos VARCHAR(32),
  startpos VARCHAR(32), targetpos VARCHAR(32), weight VARCHAR(20), traycode VARCHAR(32),
  tempo VARCHAR(20), imgtype VARCHAR(20), physicposx VARCHAR(20), physicposy VARCHAR(20),
  remark VARCHAR(200), createtime VARCHAR(20), currjobid VARCHAR(32), currjobno VARCHAR(32),
  currtaskno VARCHAR(32),
  belongto VARCHAR(32),  -- for a crane: the cargo area (tunnel) it serves
  PRIMARY KEY (deviceid)
);

CREATE TABLE tbstorestrategy (  -- entity name StoreStrategyInfo (com.ixlevia.dss.ats.common.entity.StoreStrategyInfo)
  strategyid VARCHAR(32) NOT NULL,
  strategytype VARCHAR(2),  -- '1' is the value the allocation queries use
  fdeviceid VARCHAR(32),  -- 'from' device no (a crane) ...
  tdeviceid VARCHAR(32),  -- ... serving this 'to' device no (a line / station)
  PRIMARY KEY (strategyid)
);

CREATE TABLE tbjobnumber (  -- MNJobNumber: job sheet numbers and their account check
  jobnumberid VARCHAR(32) NOT NULL, ischeck VARCHAR(1),
  PRIMARY KEY (jobnumberid)
);

CREATE TABLE tbjobdynamic (  -- MNJobDynamic: which device a job is on
  jobdynamicid VARCHAR(32) NOT NULL, jobno VARCHAR(32), deviceid VARCHAR(32),
  PRIMARY KEY (jobdynamicid)
);

CREATE TABLE tbsjob (  -- ScheduleJob (no table name appears in the code; tbsjob is the mapping's)
  job_id VARCHAR(32) NOT NULL, status VARCHAR(2), job_type VARCHAR(10), on_line_type VARCHAR(2),
  priority INT NOT NULL DEFAULT 0, create_time VARCHAR(20), start_time VARCHAR(20),
  finish_time VARCHAR(20), in_date VARCHAR(20), in_out_type VARCHAR(2), job_pos VARCHAR(2),
  shift_id VARCHAR(32), warehouse_id VARCHAR(32), cargo_area_id VARCHAR(32),
  cargo_alley_id VARCHAR(32), scargo_space_id VARCHAR(32), tcargo_space_id VARCHAR(32),
  tray_code VARCHAR(32), snumber VARCHAR(10), wrong_msg VARCHAR(200), task_no VARCHAR(10),
  cmd_kind VARCHAR(10),
  PRIMARY KEY (job_id)
);

-- ===================================================================== device tables (raw JDBC, PLC threads)
-- State tables are only UPDATEd by the threads: one row per configured device must exist (seed rows below).

CREATE TABLE rico_device_ddj (  -- crane state: written by CraneReadThread, read by CraneWriteThread
  btid TINYINT NOT NULL,  -- every crane statement uses btid only (no dtype column)
  czfs TINYINT NOT NULL DEFAULT 0,  -- mode; 4 = online (write gate)
  jdbz TINYINT NOT NULL DEFAULT 0,  -- stage; 3 = task finished
  zyfs TINYINT NOT NULL DEFAULT 0,
  zqzt TINYINT NOT NULL DEFAULT 0,  -- DQZT: 1 loaded idle, 2 empty idle, 4 alarm
  zxrwh BIGINT NOT NULL DEFAULT 0,  -- current task number
  rkyh CHAR(1) NOT NULL DEFAULT '0', ckwh CHAR(1) NOT NULL DEFAULT '0',
  yhdj CHAR(1) NOT NULL DEFAULT '0', whdj CHAR(1) NOT NULL DEFAULT '0',
  dqxdh TINYINT NOT NULL DEFAULT 0,  -- current aisle (read with getInt)
  dqph TINYINT NOT NULL DEFAULT 0, dqlh TINYINT NOT NULL DEFAULT 0, dqch TINYINT NOT NULL DEFAULT 0,
  mbph TINYINT NOT NULL DEFAULT 0, mblh TINYINT NOT NULL DEFAULT 0, mbch TINYINT NOT NULL DEFAULT 0,
  var1 VARCHAR(255) NULL,  -- VAR1..VAR5 text; an unconfigured one is stored as 'null'
  var2 VARCHAR(255) NULL, var3 VARCHAR(255) NULL, var4 VARCHAR(255) NULL, var5 VARCHAR(255) NULL,
  PRIMARY KEY (btid)
);

CREATE TABLE rico_device_xc (  -- shuttle-car state: written by CarReadThread, read by CarWriteThread
  xcid VARCHAR(32) NOT NULL,  -- car id, part of every UPDATE's WHERE
  xctype VARCHAR(16) NOT NULL,  -- = cartype dtype of the OPC file
  btid TINYINT NOT NULL,
  czfs TINYINT NOT NULL DEFAULT 0,  -- mode; 2 = auto (write gate)
  ssjd TINYINT NOT NULL DEFAULT 0,  -- stage; 3 = task finished
  yxzt TINYINT NOT NULL DEFAULT 0,  -- run state: 1/2 idle, 4 alarm
  zxzlgs TINYINT NOT NULL DEFAULT 0, zxrwh BIGINT NOT NULL DEFAULT 0,
  ssyhdj CHAR(1) NOT NULL DEFAULT '0', sswhdj CHAR(1) NOT NULL DEFAULT '0',
  cpyhdj CHAR(1) NOT NULL DEFAULT '0', cpwhdj CHAR(1) NOT NULL DEFAULT '0',
  ssdjcs CHAR(1) NOT NULL DEFAULT '0', sswxjcbj CHAR(1) NOT NULL DEFAULT '0',
  rkxdh TINYINT NOT NULL DEFAULT 0, zxbz CHAR(1) NOT NULL DEFAULT '0', mbdz TINYINT NOT NULL DEFAULT 0,
  dqcj INT NOT NULL DEFAULT 0,
  PRIMARY KEY (btid, xctype),
  UNIQUE KEY uk_xc_xcid (xcid)
);

CREATE TABLE rico_device_ssj (  -- conveyor state: written by ConveryorReadThread and Converyor2ReadThread
  btid TINYINT NOT NULL,
  dtype VARCHAR(16) NOT NULL,  -- = converyortype dtype of the OPC file
  zxrwh BIGINT NOT NULL DEFAULT 0, dwxh CHAR(1) NOT NULL DEFAULT '0',
  kxbz CHAR(1) NOT NULL DEFAULT '0',
  traycode VARCHAR(64) NULL,  -- TPTM1+TPTM2, 8 characters
  jym SMALLINT NOT NULL DEFAULT 0,
  bflag TINYINT NOT NULL DEFAULT 0,  -- RKBZ
  alleyid VARCHAR(32) NULL,  -- read, never written
  PRIMARY KEY (btid, dtype)
);

CREATE TABLE rico_device_robot (  -- robot state: written by RobotReadThread
  btid TINYINT NOT NULL, mpxh TINYINT NOT NULL DEFAULT 0, tptm1 VARCHAR(32) NULL,
  tptm2 VARCHAR(32) NULL, tptm VARCHAR(64) NULL, mpsl SMALLINT NOT NULL DEFAULT 0,
  jym SMALLINT NOT NULL DEFAULT 0,
  PRIMARY KEY (btid)
);

CREATE TABLE rico_device_alarm (  -- alarm bits: crane rows use dtype '1', car rows use the car's xctype
  btid TINYINT NOT NULL, dtype VARCHAR(16) NOT NULL,
  alarmbz CHAR(1) NOT NULL DEFAULT '0',  -- '1' while in alarm
  var1 VARCHAR(255) NULL,  -- crane rows only
  alarm01 CHAR(1) NOT NULL DEFAULT '0', alarm02 CHAR(1) NOT NULL DEFAULT '0',
  alarm03 CHAR(1) NOT NULL DEFAULT '0', alarm04 CHAR(1) NOT NULL DEFAULT '0',
  alarm05 CHAR(1) NOT NULL DEFAULT '0', alarm06 CHAR(1) NOT NULL DEFAULT '0',
  alarm07 CHAR(1) NOT NULL DEFAULT '0', alarm08 CHAR(1) NOT NULL DEFAULT '0',
  alarm09 CHAR(1) NOT NULL DEFAULT '0', alarm10 CHAR(1) NOT NULL DEFAULT '0',
  alarm11 CHAR(1) NOT NULL DEFAULT '0', alarm12 CHAR(1) NOT NULL DEFAULT '0',
  alarm13 CHAR(1) NOT NULL DEFAULT '0', alarm14 CHAR(1) NOT NULL DEFAULT '0',
  alarm15 CHAR(1) NOT NULL DEFAULT '0', alarm16 CHAR(1) NOT NULL DEFAULT '0',
  alarm17 CHAR(1) NOT NULL DEFAULT '0', alarm18 CHAR(1) NOT NULL DEFAULT '0',
  alarm19 CHAR(1) NOT NULL DEFAULT '0', alarm20 CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (btid, dtype)
);

-- Command queues: filled from outside this code base (the WMS); the write threads pick up doflag='N'
-- rows "order by createtime", send them, then delete them and insert a copy into *_history with doflag='Y'.
-- The id columns are not used by the code (it reads SELECT *).

CREATE TABLE rico_device_ddj_command (
  id BIGINT NOT NULL AUTO_INCREMENT,
  btid TINYINT NOT NULL,  -- must be a craneindex btid of the write config
  dtype VARCHAR(16) NOT NULL,  -- cranetype dtype of the write config
  commkind TINYINT NOT NULL DEFAULT 0,  -- -> ZLGS
  rwh BIGINT NOT NULL DEFAULT 0,  -- task number -> RWH (sent as short)
  sph TINYINT NOT NULL DEFAULT 0,  -- source row/column/level -> YPH/YLH/YCH
  slh TINYINT NOT NULL DEFAULT 0, sch TINYINT NOT NULL DEFAULT 0,
  eph TINYINT NOT NULL DEFAULT 0,  -- target row/column/level -> MBPH/MBLH/MBCH
  elh TINYINT NOT NULL DEFAULT 0, ech TINYINT NOT NULL DEFAULT 0,
  jym SMALLINT NOT NULL DEFAULT 0,  -- check code -> JYM
  doflag CHAR(1) NOT NULL DEFAULT 'N',
  createtime VARCHAR(19) NOT NULL DEFAULT (DATE_FORMAT(NOW(), '%Y-%m-%d %H:%i:%s')),
  traycode VARCHAR(64) NULL,
  taskid VARCHAR(64) NULL,  -- WMS job id
  PRIMARY KEY (id), KEY ix_ddj_cmd_todo (doflag, createtime), KEY ix_ddj_cmd_btid (btid)
);

CREATE TABLE rico_device_ddj_command_history (
  id BIGINT NOT NULL AUTO_INCREMENT, btid TINYINT NOT NULL, dtype VARCHAR(16) NULL,
  commkind TINYINT NOT NULL DEFAULT 0, rwh BIGINT NOT NULL DEFAULT 0,
  sph TINYINT NOT NULL DEFAULT 0, slh TINYINT NOT NULL DEFAULT 0, sch TINYINT NOT NULL DEFAULT 0,
  eph TINYINT NOT NULL DEFAULT 0, elh TINYINT NOT NULL DEFAULT 0, ech TINYINT NOT NULL DEFAULT 0,
  jym INT NOT NULL DEFAULT 0, doflag CHAR(1) NOT NULL DEFAULT 'Y',
  createtime VARCHAR(32) NULL,  -- text copy of the command's createtime
  sendtime VARCHAR(32) NULL,  -- StrTools.getCurrDateTime(9)
  traycode VARCHAR(64) NULL, taskid VARCHAR(64) NULL,
  PRIMARY KEY (id)
);

CREATE TABLE rico_device_xc_command (
  id BIGINT NOT NULL AUTO_INCREMENT,
  xcid VARCHAR(32) NOT NULL,  -- non-empty: the DELETE after sending matches on it
  btid TINYINT NOT NULL,  -- must be a carindex btid of the write config
  dtype VARCHAR(16) NOT NULL,  -- cartype dtype = rico_device_xc.xctype
  commkind TINYINT NOT NULL DEFAULT 0,  -- -> ZLGS
  rwh BIGINT NOT NULL DEFAULT 0,  -- -> RWH (sent as int)
  saddr TINYINT NOT NULL DEFAULT 0,  -- -> YDZ
  eaddr TINYINT NOT NULL DEFAULT 0,  -- -> MBDZ
  tunnelid TINYINT NOT NULL DEFAULT 0,
  jym SMALLINT NOT NULL DEFAULT 0,  -- -> JYM
  doflag CHAR(1) NOT NULL DEFAULT 'N',
  createtime VARCHAR(19) NOT NULL DEFAULT (DATE_FORMAT(NOW(), '%Y-%m-%d %H:%i:%s')),
  traycode VARCHAR(64) NULL, taskid VARCHAR(64) NULL, cargospaceid VARCHAR(64) NULL,
  PRIMARY KEY (id), KEY ix_xc_cmd_todo (doflag, createtime), KEY ix_xc_cmd_car (btid, dtype, xcid),
  CONSTRAINT ck_xc_cmd_xcid CHECK (xcid <> '')
);

CREATE TABLE rico_device_xc_command_history (  -- no xcid column
  id BIGINT NOT NULL AUTO_INCREMENT, btid TINYINT NOT NULL, dtype VARCHAR(16) NULL,
  commkind TINYINT NOT NULL DEFAULT 0, rwh BIGINT NOT NULL DEFAULT 0,
  saddr TINYINT NOT NULL DEFAULT 0, eaddr TINYINT NOT NULL DEFAULT 0, tunnelid TINYINT NOT NULL DEFAULT 0,
  jym INT NOT NULL DEFAULT 0, doflag CHAR(1) NOT NULL DEFAULT 'Y', createtime VARCHAR(32) NULL,
  sendtime VARCHAR(32) NULL, traycode VARCHAR(64) NULL, taskid VARCHAR(64) NULL,
  cargospaceid VARCHAR(64) NULL,
  PRIMARY KEY (id)
);

CREATE TABLE rico_device_ssj_command (
  id BIGINT NOT NULL AUTO_INCREMENT,
  ssjid VARCHAR(32) NOT NULL,  -- conveyor id; the DELETE after sending matches on it
  btid TINYINT NOT NULL,  -- must be a converyorindex btid of the write config
  dtype VARCHAR(16) NOT NULL,  -- converyortype dtype of the write config
  rwh BIGINT NOT NULL DEFAULT 0,  -- -> RWH (sent as short)
  tunnelid TINYINT NOT NULL DEFAULT 0,  -- -> XDH
  tptm1 VARCHAR(32) NULL,  -- -> TPTM1 (string Variant)
  tptm2 VARCHAR(32) NULL,  -- -> TPTM2 (string Variant)
  tptm VARCHAR(64) NULL,
  jym SMALLINT NOT NULL DEFAULT 0,  -- -> JYM
  cqbj TINYINT NOT NULL DEFAULT 0,  -- -> CQBJ
  mpxx TINYINT NOT NULL DEFAULT 0,  -- -> MPXX
  mpxx2 INT NOT NULL DEFAULT 0,  -- -> MPXX2 (sent as short)
  ckxx CHAR(1) NOT NULL DEFAULT '0',  -- '1' = true -> CKXX
  doflag CHAR(1) NOT NULL DEFAULT 'N',
  createtime VARCHAR(19) NOT NULL DEFAULT (DATE_FORMAT(NOW(), '%Y-%m-%d %H:%i:%s')),
  PRIMARY KEY (id), KEY ix_ssj_cmd_todo (doflag, createtime), KEY ix_ssj_cmd_ssjid (ssjid)
);

CREATE TABLE rico_device_ssj_command_history (
  id BIGINT NOT NULL AUTO_INCREMENT, ssjid VARCHAR(32) NULL, btid TINYINT NOT NULL,
  dtype VARCHAR(16) NULL, rwh BIGINT NOT NULL DEFAULT 0, tunnelid TINYINT NOT NULL DEFAULT 0,
  tptm1 VARCHAR(32) NULL, tptm2 VARCHAR(32) NULL, tptm VARCHAR(64) NULL, jym INT NOT NULL DEFAULT 0,
  cqbj TINYINT NOT NULL DEFAULT 0, mpxx TINYINT NOT NULL DEFAULT 0, mpxx2 INT NOT NULL DEFAULT 0,
  ckxx CHAR(1) NOT NULL DEFAULT '0', doflag CHAR(1) NOT NULL DEFAULT 'Y', createtime VARCHAR(32) NULL,
  sendtime VARCHAR(32) NULL,
  PRIMARY KEY (id)
);

-- ===================================================================== seed rows
-- Counter for AllocateCargospace.getTaskNo (returns -1 without a row).
INSERT INTO tbtaskno (taskno) VALUES (100);
-- One state row per device of wmsdssconfig/opcitem.xml (the threads only UPDATE).
INSERT INTO rico_device_ddj (btid) VALUES (1);  -- craneindex btid 1
INSERT INTO rico_device_xc (xcid, xctype, btid) VALUES ('XC01', 'XC1', 1);  -- cartype dtype XC1, carindex btid 1
INSERT INTO rico_device_ssj (btid, dtype) VALUES (1, '1'),  -- converyorprop:  dtype 1, btid 1
  (2, '2');  -- converyorprop2: dtype 2, btid 2
INSERT INTO rico_device_robot (btid) VALUES (1);  -- robotindex btid 1
INSERT INTO rico_device_alarm (btid, dtype) VALUES (1, '1'),  -- crane 1 (crane rows always use '1')
  (1, 'XC1');  -- car 1 (dtype = xctype)
