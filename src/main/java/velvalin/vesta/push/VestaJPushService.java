/*
 * Subclasses JCommonService unchanged; all behavior comes from the JPush parent class.
 */
package velvalin.vesta.push;

import cn.jpush.android.service.JCommonService;

public class VestaJPushService extends JCommonService {
}
