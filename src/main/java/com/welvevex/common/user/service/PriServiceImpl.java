/*
 * Implements privilege storage over the framework's query and update DAOs through named
 * statements. Each lookup builds a fresh Pri as its parameter, so only the fields set on it drive
 * the query. delete only disables a privilege and rereads it, while deletePri and deletePris
 * remove rows. The tree methods walk downward with getPriListDown and upward by parentId.
 */
package com.welvevex.common.user.service;

import com.fw.common.dao.SqlHolder;
import com.fw.common.service.CommonServiceImpl;
import com.welvevex.common.user.bean.PriSearchBean;
import com.welvevex.common.user.exception.PriException;
import com.welvevex.common.user.pojos.Pri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class PriServiceImpl extends CommonServiceImpl<Pri> implements PriService {
	private static final Logger log=Logger.getLogger(PriServiceImpl.class);
	
	public Pri create(Pri pri) throws PriException{
		pri.setCreateDate(new Date());
		getUpdateDao().execute("insertPri", pri); 
		return new Pri();
	}
	
	public Pri delete(Pri pri) throws PriException{
		// Soft delete: the row stays but is disabled, and update returns the reread row.
		pri.setIsAble(Pri.DISABLE);
		return update(pri);
	}
	
	public Pri update(Pri pri)throws PriException{
		getUpdateDao().execute("updatePri", pri);
		return getQueryDao().executeForObject("getPriObj", pri, Pri.class);
	}
	/**
	 * 根据条件查询权限
	 * @param bean 查询条件
	 *  SearchBean 参数约定:
	 *  levelOne:true一级节点 false 二级节点
	 *  以上参数都为非必须参数;
	 */
	public List<Pri> getPriority(PriSearchBean bean) throws PriException{
		Pri priParam=new Pri();
		// Only non-null filters are copied into the parameter; a bean with neither filter set
		// sends an empty Pri to getPriList.
		if(bean.getIsable()!=null)
			priParam.setIsAble(bean.getIsable());
		if(bean.getLevelOne()!=null)
		{
			if(bean.getLevelOne())//一级节点
				priParam.setParentId(new Long(0));//0一般表示根节点
			else//二级节点
				priParam.setParentId(new Long(1));//一级节点,根据parentId 再查下级节点
		}
		return getQueryDao().executeForObjectList("getPriList", priParam);
	}
	/**
	 * 获取模块和菜单(模块为一级节点,菜单为二级节点)资源权限;
	 * @return List<Pri>
	 */
	@SuppressWarnings("unchecked")
	public List<Pri> getPrioriyByLevel() throws PriException{
		log.debug("SuppressWarnings unchecked");
		// The result is flat, each root followed by its children, for example module A, A's menus,
		// module B, B's menus.
		List<Pri> list = new ArrayList<Pri>();
		Pri priParam = new Pri();
		priParam.setParentId(new Long(0));
		//1.查询根节点
		List<Pri> parent = getQueryDao().executeForObjectList("getPriList", priParam);
		//2.遍历根节点
		for(Pri pri:parent){
			list.add(pri);
			//3.查找下级节点
			List<Pri> childs=getQueryDao().executeForObjectList("getPriListDown", pri);
			list.addAll(childs);
		}
		return list;
	}
	
	/**
	 * 根据id号删除资源(权限)
	 * @param id
	 * @return 
	 */
	public Pri deletePri(Long id) throws PriException{
		// Loads the entity through the generic get, so deletePri removes the row rather than
		// disabling it as delete does.
		Pri pri = get(Pri.class, id);
		return getDao().delete(pri);
	}

	/**
	 * 根据id号删除资源(权限)
	 * @param ids 一个或多个资源的id号码
	 * @return 删除的个数
	 */
	public int deletePris(String[] ids) throws PriException{
		int i = 0;
		// The count is the number of ids processed; a non-numeric id throws NumberFormatException
		// and stops the loop.
		for(String id:ids){
			deletePri(new Long(id));
			i++;
		}
		return i;
	}
	
	public void deletePris(List<Pri> list) {
		List<SqlHolder> lstSH = new ArrayList<SqlHolder>();
		for(Pri pri:list) {
			SqlHolder sqlHolder = new SqlHolder("deletePri", pri);
			lstSH.add(sqlHolder);
		}
		getUpdateDao().executeBatch(lstSH);
	}
	
	/**
	 * 根据id获取某权限树(包含其所有子节点)
	 */
	@SuppressWarnings("unchecked")
	public List<Pri> getPriTree(long id){
		Pri p = new Pri();
		p.setId(id);
		// If no privilege has this id, self is null and the result list is empty.
		Pri self = getPriById(p);
		List<Pri> list = new ArrayList<Pri>();
		getPriTree(self, list);
		return list;
	}
	
	@SuppressWarnings("unchecked")
	private void getPriTree(Pri self,List<Pri> list){
		if(self!=null){
			// Depth-first pre-order: a node is added before its children, so root R with children
			// B and C, where B has D, yields R, B, D, C.
			list.add(self);
			Pri _p=new Pri();
			_p.setId(self.getId());
			List<Pri> lstPri = getQueryDao().executeForObjectList("getPriListDown", _p);
			for(Pri p:lstPri){
				getPriTree(p,list);
			}
		}else{
			return;
		}
	}
	
	/**
	 * 根据自身获取其上级节点
	 */
	public Pri getPriUp(Pri pOld)throws PriException
	{
		Pri p = new Pri();
		Long parentId = pOld.getParentId();
		if(parentId==null) {
			return null;
		}
		p.setId(parentId);
		return getQueryDao().executeForObject("getPriObj", p, Pri.class);
	}
	
	public Pri getPriById(Pri pOld)throws PriException{
		Pri p=new Pri();
		p.setId(pOld.getId());
		return getQueryDao().executeForObject("getPriObj", p, Pri.class);
	}
}
