/*
 * Declares privilege operations on top of the generic common service: filtered lists, a two-level
 * module and menu list, deletion by id, by id array or as a batch, and navigation of the privilege
 * tree to a node's subtree, to its parent or to a fresh copy by id.
 */
package com.welvevex.common.user.service;

import com.fw.common.service.CommonService;
import com.welvevex.common.user.bean.PriSearchBean;
import com.welvevex.common.user.exception.PriException;
import com.welvevex.common.user.pojos.Pri;

import java.util.List;

public interface PriService extends CommonService<Pri> {

	public List<Pri> getPriority(PriSearchBean bean) throws PriException;
	/**
	 * 获取模块和菜单(模块为一级节点,菜单为二级节点)
	 * @return List<Pri>
	 */
	 public List<Pri> getPrioriyByLevel()throws PriException;
	/**
	 * 根据id删除资源(权限)
	 * @param id
	 * @return
	 * @throws PriException
	 */
	 public Pri deletePri(Long id)throws PriException;
	/**
	 * 根据资源(权限)id数组删除资源(权限)
	 */
	 public int deletePris(String[] ids)throws PriException;
	 
	 /**
	  * 删除资源列表
	  * @param pris
	  */
	 public void deletePris(List<Pri> pris);
	 
	/**
	 * 根据id获取某权限树(包含其所有子节点)
	 */
	 public List<Pri> getPriTree(long id);
	 
	 public Pri getPriUp(Pri pri) throws PriException;
	 
	 public Pri getPriById(Pri pri) throws PriException;
}
