/*
 * Persistent shift record whose string fields are written through EntityDAO by handing the object
 * itself to save, update or delete. The query helpers build HQL by concatenating filter values
 * after escapeHql doubles their single quotes, then run it through searchEntities or
 * searchEntitieCount. Single-row lookups return null unless the result list holds exactly one
 * entry; getLastInfo instead takes the first of any. Shifts are chained through m_strPreShiftId:
 * getPInfo loads the id it is given, and getNInfo finds the shift that names the given id as its
 * predecessor. None of the query methods read this instance's fields, so any instance can serve as
 * the query object.
 */
package com.ixlevia.dss.ats.common.entity;

import com.ricosoft.common.dao.dataSource.EntityDAO;

import java.util.List;

public class Shift
{
	private String			m_strShiftId;		//班次ID
	private String			m_strShiftName;		//班次名称   
	/**
	 * Second sort key in getQueryHQL, descending, after the shift date.
	 */
	private String			m_strDayNight;		//白班夜班
	private String			m_strThreeNum;		//三号次
	/**
	 * Compared as a string, with >= and <= in the range filters and with = in the per-day counts,
	 * so the stored text format decides the ordering.
	 */
	private String			m_strShiftDate;		//开班日期
	private String			m_strInOutType;		//出入库类型
	private String			m_strOpManId;		//操作人ID
	/**
	 * getCInfo expects exactly one 'Y' row per in/out type; if two rows carry 'Y', it finds no
	 * current shift and returns null.
	 */
	private String			m_strIsCurrent;		//是否当前班次
	private String			m_strIsAccept;		//是否已经交班
	private String			m_strAcceptTime;	//交班时间
	/**
	 * A null value counts as not closed in getTheDayNotOverShiftNum, the same as any value other
	 * than 'Y'.
	 */
	private String			m_strIsOver;		//是否已经结班
	private String			m_strOverTime;		//结班时间
	private String			m_strIsAffirm;		//是否已经确认
	private String			m_strAffirmTime;	//确认时间
	/**
	 * getLastInfo returns the first 'Y' row for a type even when several exist.
	 */
	private String			m_strIsLast;		//是否是入库的上一个班次（只用于入库统计表删除数据时使用）
	/**
	 * getNInfo searches on this column to find the successor of a given shift.
	 */
	private String			m_strPreShiftId;	//前一个班次ID
	private String			m_strOpManName;		//操作人姓名
	
	
	
	public String getM_strIsLast()
	{
		return m_strIsLast;
	}
	public void setM_strIsLast(String is_last)
	{
		this.m_strIsLast = is_last;
	}
	/**
	 * 为了获取操作人员的名字
	 */
	public String getM_strOpManName()
	{
		return m_strOpManName;
	}
	public void setM_strOpManName(String op_man_name)
	{
		this.m_strOpManName = op_man_name;
	}
	
	public String getM_strAcceptTime()
	{
		return m_strAcceptTime;
	}
	public void setM_strAcceptTime(String accept_time)
	{
		this.m_strAcceptTime = accept_time;
	}
	public String getM_strAffirmTime()
	{
		return m_strAffirmTime;
	}
	public void setM_strAffirmTime(String affirm_time)
	{
		this.m_strAffirmTime = affirm_time;
	}
	public String getM_strDayNight()
	{
		return m_strDayNight;
	}
	public void setM_strDayNight(String day_night)
	{
		this.m_strDayNight = day_night;
	}
	public String getM_strInOutType()
	{
		return m_strInOutType;
	}
	public void setM_strInOutType(String in_out_type)
	{
		this.m_strInOutType = in_out_type;
	}
	public String getM_strIsAccept()
	{
		return m_strIsAccept;
	}
	public void setM_strIsAccept(String is_accept)
	{
		this.m_strIsAccept = is_accept;
	}
	public String getM_strIsAffirm()
	{
		return m_strIsAffirm;
	}
	public void setM_strIsAffirm(String is_affirm)
	{
		this.m_strIsAffirm = is_affirm;
	}
	public String getM_strIsCurrent()
	{
		return m_strIsCurrent;
	}
	public void setM_strIsCurrent(String is_current)
	{
		this.m_strIsCurrent = is_current;
	}
	public String getM_strIsOver()
	{
		return m_strIsOver;
	}
	public void setM_strIsOver(String is_over)
	{
		this.m_strIsOver = is_over;
	}
	public String getM_strOpManId()
	{
		return m_strOpManId;
	}
	public void setM_strOpManId(String op_man_id)
	{
		this.m_strOpManId = op_man_id;
	}
	public String getM_strOverTime()
	{
		return m_strOverTime;
	}
	public void setM_strOverTime(String over_time)
	{
		this.m_strOverTime = over_time;
	}
	public String getM_strPreShiftId()
	{
		return m_strPreShiftId;
	}
	public void setM_strPreShiftId(String pre_shift_id)
	{
		this.m_strPreShiftId = pre_shift_id;
	}
	public String getM_strShiftDate()
	{
		return m_strShiftDate;
	}
	public void setM_strShiftDate(String shift_date)
	{
		this.m_strShiftDate = shift_date;
	}
	public String getM_strShiftId()
	{
		return m_strShiftId;
	}
	public void setM_strShiftId(String shift_id)
	{
		this.m_strShiftId = shift_id;
	}
	public String getM_strShiftName()
	{
		return m_strShiftName;
	}
	public void setM_strShiftName(String shift_name)
	{
		this.m_strShiftName = shift_name;
	}
	public String getM_strThreeNum()
	{
		return m_strThreeNum;
	}
	public void setM_strThreeNum(String three_num)
	{
		this.m_strThreeNum = three_num;
	}
	public void save(EntityDAO dao)
	{
		dao.save(this);
	}
	public void update(EntityDAO dao)
	{
		dao.update(this);
	}
	public void delete(EntityDAO dao)
	{
		dao.delete(this);
	}
	/**
	 * 转义HQL字符串常量中的单引号
	 */
	private static String escapeHql(String value)
	{
		// Doubles each quote so a value cannot end the HQL literal early; for example a'b becomes
		// a''b. A null passes through, and string concatenation then writes it into the query as
		// the literal text null.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * 获取查询某一个班次的记录条数HQL
	 * @param in_out_type 出入库类型
	 * @param op_man_id 操作人ID
	 * @param s_day_time 班次日期开始时间
	 * @param e_day_time 班次日期结束时间
	 * @param shift_id 班次ID
	 * @return 获取查询某一个班次的记录条数HQL
	 */
	public String getCountHQL(String in_out_type,String op_man_id,String s_day_time,String e_day_time,String shift_id)
	{
		// The constant 1=1 condition lets every optional filter below start with " and " whether
		// or not an earlier filter was added.
		String hql = "select count(*) From Shift where 1=1";

		// Null or whitespace-only arguments add no filter. The trim is used only for this test, so
		// " A " is matched with its spaces included.
		if(in_out_type!=null &&in_out_type.trim().length()>0)
		{
			hql += " and m_strInOutType='"+escapeHql(in_out_type)+"'";
		}
		
		if(op_man_id!=null &&op_man_id.trim().length()>0)
		{
			hql += " and m_strOpManId='"+escapeHql(op_man_id)+"'";
		}
		
		// The two bounds are inclusive and independent; giving only the start returns every shift
		// dated on or after it.
		if(s_day_time!=null &&s_day_time.trim().length()>0)
		{
			hql += " and m_strShiftDate>='"+escapeHql(s_day_time)+"'";
		}
		
		if(e_day_time!=null &&e_day_time.trim().length()>0)
		{
			hql += " and m_strShiftDate<='"+escapeHql(e_day_time)+"'";
		}

		if(shift_id!=null &&shift_id.trim().length()>0)
		{
			hql += " and m_strShiftId='"+escapeHql(shift_id)+"'";
		}

		return hql;
	}
	/**
	 * 获取查询某一个班次记录HQL
	 * @param in_out_type 出入库类型
	 * @param op_man_id 操作人ID
	 * @param s_day_time 班次日期开始时间
	 * @param e_day_time 班次日期结束时间
	 * @param shift_id 班次ID
	 * @return  获取查询某一个班次记录HQL
	 */
	public String getQueryHQL(String in_out_type,String op_man_id,String s_day_time,String e_day_time,String shift_id)
	{
		// Uses the same filters as getCountHQL, so the two must be edited together for a page
		// count to match the listed rows.
		String hql = "From Shift where 1=1";

		if(in_out_type!=null &&in_out_type.trim().length()>0)
		{
			hql += " and m_strInOutType='"+escapeHql(in_out_type)+"'";
		}
		
		if(op_man_id!=null &&op_man_id.trim().length()>0)
		{
			hql += " and m_strOpManId='"+escapeHql(op_man_id)+"'";
		}
		
		if(s_day_time!=null &&s_day_time.trim().length()>0)
		{
			hql += " and m_strShiftDate>='"+escapeHql(s_day_time)+"'";
		}
		
		if(e_day_time!=null &&e_day_time.trim().length()>0)
		{
			hql += " and m_strShiftDate<='"+escapeHql(e_day_time)+"'";
		}

		if(shift_id!=null &&shift_id.trim().length()>0)
		{
			hql += " and m_strShiftId='"+escapeHql(shift_id)+"'";
		}

		// Newest date first, then the day/night value descending within each date.
		hql += " order by m_strShiftDate desc, m_strDayNight desc ";
		
		return hql;
	}
	/**
	 * 获取某一个班次的信息
	 * @param dao
	 * @param id
	 * @return Shift
	 */
	public Shift getInfoById(EntityDAO dao, String id)
	{
		Shift ta = null;
		// A null id becomes m_strShiftId='null' and normally matches nothing.
		String hql = "from Shift where m_strShiftId='"+escapeHql(id)+"'";
		
		List ls =  dao.searchEntities(hql);

		// Both zero matches and duplicate ids give null.
		if ( ls!=null && ls.size()==1 )
		{
			ta = (Shift) ls.get(0);
		}
		
		return ta;
	}
	/**
	 * 获取当前的班次信息
	 * @param dao
	 * @param in_out_type 出入库类型
	 * @return Shift
	 */
	public Shift getCInfo(EntityDAO dao, String in_out_type)
	{
		Shift ta = null;
		// Only the row flagged 'Y' for this in/out type qualifies; zero or several such rows give
		// null.
		String hql = "from Shift where m_strIsCurrent='Y' and m_strInOutType='"+escapeHql(in_out_type)+"'";
		
		List ls =  dao.searchEntities(hql);

		if ( ls!=null && ls.size()==1 )
		{
			ta = (Shift) ls.get(0);
		}
		
		return ta;
	}
	/**
	 * 获取上一个班次信息
	 * @param dao
	 * @param shift_id 班次ID
	 * @return Shift
	 */
	public Shift getPInfo(EntityDAO dao, String shift_id)
	{
		// Just a lookup by id, so the caller must pass the predecessor's id, such as a shift's
		// m_strPreShiftId.
		return getInfoById(dao, shift_id);
	}
	/**
	 * 获取下一个班次信息
	 * @param dao
	 * @param shift_id 班次ID
	 * @return  获取下一个班次信息
	 * 逻辑漏洞：如果不存在下一个班次无法获取这个班次
	 */
	public Shift getNInfo(EntityDAO dao, String shift_id)
	{
		Shift ta = null;
		String strSql = "from Shift where m_strPreShiftId='"+escapeHql(shift_id)+"'";
		
		List ls = dao.searchEntities(strSql);
		// A shift with two successors gives null, the same as one with none.
		if(ls.size()==1)
		{
			ta=(Shift)ls.get(0);
		}
		return ta;
	}
	/**
	 * 获取当前班次的ID
	 * @param dao
	 * @param in_out_type 出入库类型
	 * @return  获取当前班次的ID
	 */
	public String getCInfoId(EntityDAO dao, String in_out_type)
	{
		String id = null;
		Shift ta = getCInfo(dao, in_out_type);
		if(ta!=null)
		{
			id = ta.getM_strShiftId();
		}
		
		return id;
	}
	/**
	 * 获取标记为上一个班次的班次信息
	 * @param dao
	 * @param in_out_type 出入库类型
	 * @return  标记为上一个班次的班次信息
	 */
	public Shift getLastInfo(EntityDAO dao, String in_out_type)
	{
		Shift ta = null;
		String hql = "from Shift where m_strIsLast='Y' and m_strInOutType='"+escapeHql(in_out_type)+"'";
		List ls =  dao.searchEntities(hql);

		// With no order by, which matching row comes first is up to the database.
		if ( ls.size()>0 )
		{
			ta = (Shift) ls.get(0);
		}
		
		return ta;
	}
	/**
	 * 获取某一个班次的名称
	 * @param dao
	 * @param shift_id 班次ID
	 * @return 获取某一个班次的名称
	 */
	public String getNameById(EntityDAO dao, String shift_id)
	{
		String name = null;
		Shift ta = getInfoById(dao, shift_id);
		if(ta!=null)
		{
			name = ta.getM_strShiftName();
		}
		
		return name;
	}
	/**
	 * 从数据库中获取某一天总共的班次数
	 * @param dao
	 * @param the_day 日期
	 * @return 获取某一天总共的班次数
	 */
	public int getTheDayShiftNum(EntityDAO dao ,String the_day)
	{
		// Exact string equality on the date, so a value stored with a time part does not match a
		// plain day.
		String hql = "select count(*) from Shift where m_strShiftDate='"+escapeHql(the_day)+"'";

		return dao.searchEntitieCount(hql);
	}
	/**
	 * 从数据库中获取某一天总共的未结班次数
	 * @param dao
	 * @param the_day
	 * @return 获取某一天总共的未结班次数
	 */
	public int getTheDayNotOverShiftNum(EntityDAO dao ,String the_day)
	{
		// The null test is needed because in SQL a null compared with <>'Y' is not true, so those
		// rows would otherwise be dropped.
		String hql = "select count(*) from Shift where (m_strIsOver is null or m_strIsOver<>'Y') and m_strShiftDate='"+escapeHql(the_day)+"'";
		
		return dao.searchEntitieCount(hql);
	}
	/**
	 * 获取某个班次信息
	 * @param dao
	 * @param shift_name 班次名称
	 * @param in_out_type 出入库类型
	 * @return 获取某个班次信息
	 */
	public Shift getInfoByInfo(EntityDAO dao, String shift_name,String in_out_type)
	{
		Shift ta = null;
		String hql = "from Shift where m_strShiftName='"+escapeHql(shift_name)+"' and m_strInOutType='"+escapeHql(in_out_type)+"'";
		
		List ls =  dao.searchEntities(hql);

		// Name and in/out type together must pick out one row; duplicates give null.
		if ( ls.size()==1 )
		{
			ta = (Shift) ls.get(0);
		}
		
		return ta;
	}
}
