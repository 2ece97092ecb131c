package com.eldatia.issueSDK.model;

/**
 * Stand-in for the publisher's SDK role data (the SDK is not rebuilt here): holds what its setters
 * set and prints it.
 */
public class GameInfo {
	private String roleId;
	private String roleLevel;
	private String roleName;
	private String zoneId;
	private String zoneName;
	private String serverId;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	@Override
	public String toString() {
		return "GameInfo{roleId=" + roleId + ", roleLevel=" + roleLevel + ", roleName=" + roleName
				+ ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", serverId=" + serverId + "}";
	}
}
