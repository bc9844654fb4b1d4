package com.welvevex.common.user.service;

import com.fw.common.dao.Page;
import com.fw.common.service.CommonService;
import com.welvevex.common.user.bean.UserSearchBean;
import com.welvevex.common.user.exception.UserException;
import com.welvevex.common.user.pojos.User;

import java.util.List;
import java.util.Map;

public interface UserService extends CommonService<User> {

	/**
	 * 从列表查询数据
	 * @param searchBean 查询条件Bean
	 * @return page对象
	 */
	public Page<User> getUsers(UserSearchBean searchBean) throws UserException;
	
	/**
	 * This deletes a user by id.
	 */
	public User deleteUser(Long userId) throws UserException;
	
	/**
	 * The name suggests a permanent removal, in contrast to deleteUser.
	 */
	public User deleteUserReally(Long userId) throws UserException;

	/**
	 * 根据id号码删除用户信息
	 * @param ids 一个或多个登陆帐户的id号码
	 * @return 删除的个数
	 */
	public int deleteUsers(String[] ids) throws UserException;
	
	/**
	 * 查找用户
	 * @param username 用户名
	 * @param password 密码
	 * @return user 用户实体
	 */
	public User findUser(String username, String password) throws UserException;

	/**
	 * 取得所有用户名
	 * @return 返回用户名+用户名首字的全拼
	 */
	public Map<String,String> getUserName() throws UserException;
	
	/**
	 * 判断用户是否被占用
	 * @param username
	 * @return user 用户存在，为空则不存在
	 */
	public User findUser(String username) throws UserException;
	
	/**
	 * Returns only users who are currently valid.
	 */
	public List<User> queryValidUsers() throws UserException;
	
	public User getUserById(Long id) throws UserException;
}
