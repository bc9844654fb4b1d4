/*
 * User service built on a query DAO and an update DAO. It creates, updates and searches users
 * through named statements and keeps usernames unique on create and update. Users can be removed
 * three ways: a soft disable, a named delete statement, or an inherited delete by id.
 */
package com.welvevex.common.user.service;

import com.fw.common.dao.Page;
import com.fw.common.dao.Rule;
import com.fw.common.service.CommonServiceImpl;
import com.welvevex.common.user.bean.UserSearchBean;
import com.welvevex.common.user.exception.UserException;
import com.welvevex.common.user.pojos.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class UserServiceImpl  extends CommonServiceImpl<User> implements UserService {

	private static final Logger log = Logger.getLogger(UserServiceImpl.class);

    /**
     * Probes with only the username set. Any returned row blocks the insert with the
     * unique-username error, so the check must run before insertUser.
     */
    public User create(User user) throws UserException {
        User userParam = new User();
        userParam.setUsername(user.getUsername());
        List<User> list = getQueryDao().executeForObjectList("getUserObj", userParam);
        if (list.size() > 0) {
            log.info("cannot create user because of the same username!");
            throw new UserException(UserException.USER_EXCEPTION_USERNAME_UNIQUE);
        }
        getUpdateDao().execute("insertUser", user);
        return user;
    }

    /**
     * Soft delete: marks the user disabled and saves through update, so the username check applies
     * there too.
     */
    public User delete(User user) throws UserException {
        user.setIsAble(User.DISABLE);
        return update(user);
    }

    public User update(User user) throws UserException {
        User userParam = new User();
        userParam.setUsername(user.getUsername());
        List<User> list = getQueryDao().executeForObjectList("getUserObj", userParam);
        // Update throws 8700 when another row already holds this username; a username no row
        // holds yet is a rename and passes.
        if (list.size() > 1 || (list.size() == 1 && !list.get(0).getId().equals(user.getId()))) {
            log.info("cannot update user because of the same username!");
            throw new UserException(UserException.USER_EXCEPTION_USERNAME_UNIQUE);
        }
        getUpdateDao().execute("updateUser", user);
        return user;
    }

	/**
	 * Copies only the filters the bean sets (role, enabled flag, non-empty username) and leaves
	 * the rest as a new User has them. The offset and page size go into the Rule.
	 */
	public Page<User> getUsers(UserSearchBean bean) throws UserException {
		Rule rule = new Rule();
		rule.setFirstResult(bean.getOffset());
		rule.setMaxResults(bean.getPageSize());
		User userParam = new User();
		if(bean.getRoleId()!=null){
			userParam.setRoleId(bean.getRoleId());
		}
		if(bean.getIsAble()!=null){
			userParam.setIsAble(bean.getIsAble());
		}
		if(StringUtils.isNotEmpty(bean.getUsername())){
			userParam.setUsername(bean.getUsername());
		}
		return getQueryDao().page("getUserObj", userParam, rule);
	}

	/**
	 * Returns the id-only probe, not a loaded row.
	 */
	public User deleteUser(Long id) throws UserException {
		User userParam = new User();
		userParam.setId(id);
		getUpdateDao().execute("deleteUser", userParam);
		return userParam;
	}

	/**
	 * Deletes one id at a time. A non-numeric id throws NumberFormatException after the earlier
	 * ids are already deleted. The count is the number of ids processed.
	 */
	public int deleteUsers(String[] ids) throws UserException {
		int count = 0;
		for (String id : ids) {
			this.deleteUser(new Long(id));
			count++;
		}
		return count;
	}

	public User findUser(String username, String password)
			throws UserException {
		 User userParam = new User();
		 userParam.setUsername(username);
		 userParam.setPassword(password);
        return getQueryDao().executeForObject("getUser", userParam, User.class);
	}

	/**
	 * Enabled usernames as a map from each name to itself; repeated names collapse into one entry.
	 */
	public Map<String, String> getUserName() throws UserException {
		String hql = "select u.username from User u where u.isAble=?";
		List<String> list = this.getDao().list(hql,new Object[]{User.ENABLE});
		Map<String, String> map = new HashMap<String, String>();
		for (String username : list) {
			map.put(username, username);
		}
		return map;
	}

	public User findUser(String username) throws UserException {
		User userParam = new User();
		userParam.setUsername(username);
		List<User> list = getQueryDao().executeForObjectList("getUserObj", userParam);
        // Null when no row or more than one row matches.
        return list.size()==1 ? list.get(0) : null;
	}

	@SuppressWarnings("unchecked")
	public List<User> queryValidUsers() throws UserException {
		String hql = "from User u where u.isAble=?";
		return this.getDao().list(hql,new Object[]{User.ENABLE});
	}
	
	/**
	 * Removes by id through the inherited delete and always returns null.
	 */
	public User deleteUserReally(Long id) throws UserException {
		this.delete(User.class,id);
		return null;
	}

	public User getUserById(Long id) throws UserException {
		User userParam = new User();
		userParam.setId(id);
        return  getQueryDao().executeForObject("getUserObj", userParam, User.class);
	}
}
