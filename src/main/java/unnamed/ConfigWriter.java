/*
 * Generates an XML file of project blocks from four parallel comma-separated lists.
 * writeConfigFile recreates the output file empty. For each index it builds one block from a fixed
 * template in buildContent and appends it through appendToFile, stopping at the first failed
 * write.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ConfigWriter {

    final void writeConfigFile() {

        File f = new File("/E://workspace/vertical/conf/vertical_config_temp.xml");
        // Deleting first means the appends below start from an empty file, so a rerun does not
        // stack blocks from earlier runs.
        if (f.exists()) {
            f.delete();
        }
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String strName = "5kaijiayongshi,new_qiqudanwanju,5xiaomabaoli,s_zhenzhixiezi,s_denglong,3_pingju,5xiaohuaxian,new_jidujiao,s_5cainizhizuo,3_gangbishufa,3_xtzgg,3_damajiang,5ertongjianbihua,new_manhuasumiao,new_jiaobanche,5saierhao,3_baozi,3jianzhi,3_zuoyefudao";
        String strChannel = "tianming,time,tianming,telvotra,telvotra,kaixin,tianming,time,telvotra,kaixin,kaixin,kaixin,tianming,time,time,tianming,kaixin,kaixin,kaixin";
        String strDesc = "铠甲勇士视频,奇趣蛋玩具视频,小马宝莉视频,针织鞋子教程视频,手工灯笼制作教学,评剧大全视频,小花仙视频,基督教讲道视频,彩泥制作教程,钢笔书法入门,小兔子乖乖儿歌视频,打麻将技巧视频,儿童简笔画大全,漫画素描技法,搅拌车视频,赛尔号精灵大全,包子的做法视频,剪纸教学视频,小学生作业辅导视频";
        String strTitle = "儿童,儿童,儿童,成人,成人,成人,儿童,成人,儿童,成人,儿童,成人,儿童,成人,成人,儿童,成人,成人,儿童";
        String[] names = strName.split(",");
        String[] channels = strChannel.split(",");
        String[] descs = strDesc.split(",");
        String[] titles = strTitle.split(",");
        // Entry i of the name, channel, description and title lists describes one project; the
        // loop runs over names, so every other list needs at least as many entries.
        for (int i = 0; i < names.length; i++) {
            if (!appendToFile(f.getAbsolutePath(), buildContent(names[i], channels[i], descs[i], titles[i]))) {
                return;
            }
        }
        System.out.print("完成");
    }

    public boolean appendToFile(String absPath, String content) {
        FileWriter fw = null;
        try {
            // The true flag opens the file in append mode, so each call writes after the earlier
            // blocks instead of overwriting them.
            fw = new FileWriter(absPath, true);
            fw.write(content);
            fw.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private String buildContent(String name, String channel, String desc, String title) {

        String template = "<project name=\"s_yingyangzhou\">\n"
                + "    <app-tag>s_yingyangzhou</app-tag>\n"
                + "    <pgk-suffix>s_yingyangzhou</pgk-suffix>\n"
                + "    <profiles>general_and</profiles>\n"
                + "    <launch-type>and</launch-type>\n"
                + "    <package>com.telvotra.android.vertical_s_yingyangzhou</package>\n"
                + "    <string-name>营养粥谱大全</string-name>\n"
                + "    <zerom-space>500</zerom-space>\n"
                + "    <app-icon>projects/s_yingyangzhou/app_icon.png</app-icon>\n"
                + "    <app-splash>projects/s_yingyangzhou/app_splash.jpg</app-splash>\n"
                + "    <thirdparty-file>projects/s_yingyangzhou/thirdparty.xml</thirdparty-file>\n"
                + "    <drawable-dir>projects/cf/drawable</drawable-dir>\n"
                + "</project>\n\n";
        // Replace changes every occurrence: with name 3_baozi, the project name, tag, suffix,
        // package tail and the icon, splash and thirdparty paths all become 3_baozi; the next two
        // lines then swap the package's domain segment for the channel and the display name for
        // the description.
        template = template.replace("s_yingyangzhou", name);
        template = template.replace("telvotra", channel);
        template = template.replace("营养粥谱大全", desc);
        // Only the exact title 儿童 switches the profile to general_child; every other title keeps
        // general_and.
        if ("儿童".equals(title))
            template = template.replace("general_and", "general_child");
        System.out.println(template);
        return template;
    }
}
