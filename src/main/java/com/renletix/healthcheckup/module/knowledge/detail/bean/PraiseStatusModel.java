/*
 * Wraps a praise status in a nested holder that stores whether the item is praised and a count.
 * getPraisePoints returns null until it is set, so callers check it before reading the inner
 * fields.
 */
package com.renletix.healthcheckup.module.knowledge.detail.bean;

public class PraiseStatusModel {
    private PraisePointsBean praisePoints;

    public PraisePointsBean getPraisePoints() {
        return praisePoints;
    }

    public void setPraisePoints(PraisePointsBean praisePoints) {
        this.praisePoints = praisePoints;
    }

    public static class PraisePointsBean {
        private boolean praise;
        /**
         * A long count named like the outer field: the outer getPraisePoints returns the holder,
         * and the inner one returns this number.
         */
        private long praisePoints;

        public boolean isPraise() {
            return praise;
        }

        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public long getPraisePoints() {
            return praisePoints;
        }

        public void setPraisePoints(long praisePoints) {
            this.praisePoints = praisePoints;
        }
    }
}
