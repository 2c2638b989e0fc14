package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The areas currently chosen for a table, handed to AreaListActivity in the extra "data" so
 * they start out selected. Not parsed from JSON.
 */
public class FloorBean implements Serializable {

    private List<Entity> floors;

    public List<Entity> getFloors() {
        return floors;
    }

    public void setFloors(List<Entity> floors) {
        this.floors = floors;
    }

    public static class Entity implements Serializable {

        private String floorname;
        /** numeric text: AreaListActivity reads it with Integer.valueOf */
        private String floorid;

        public String getFloorname() {
            return floorname;
        }

        public void setFloorname(String floorname) {
            this.floorname = floorname;
        }

        public String getFloorid() {
            return floorid;
        }

        public void setFloorid(String floorid) {
            this.floorid = floorid;
        }
    }
}
