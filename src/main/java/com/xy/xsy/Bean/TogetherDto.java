/*
 * Serializable request holder pairing an agent number and an auditing type with a list of
 * ResponseBean entries, each carrying an id, a merchant number and a posbNum.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;
import java.util.List;

public class TogetherDto implements Serializable {
    /**
     * The list field is named addPosBatchPassList, but its accessors are getResponse and
     * setResponse, so bean tools see a property called response rather than addPosBatchPassList.
     */
    private List<ResponseBean> addPosBatchPassList;
    private String agentNum;
    private String auditingType;

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getAuditingType() {
        return auditingType;
    }

    public void setAuditingType(String auditingType) {
        this.auditingType = auditingType;
    }

    public List<ResponseBean> getResponse() {
        return addPosBatchPassList;
    }

    public void setResponse(List<ResponseBean> response) {
        this.addPosBatchPassList = response;
    }

   /**
    * The nested class also implements Serializable, which Java serialization needs for the list
    * elements once the outer object is serialized.
    */
   public static class ResponseBean implements Serializable {
        private String id;
        private String mercNum;
        private String posbNum;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMercNum() {
            return mercNum;
        }

        public void setMercNum(String mercNum) {
            this.mercNum = mercNum;
        }

        public String getPosbNum() {
            return posbNum;
        }

        public void setPosbNum(String posbNum) {
            this.posbNum = posbNum;
        }
    }
}
